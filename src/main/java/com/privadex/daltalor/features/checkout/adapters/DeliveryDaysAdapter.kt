/*
 * Shows delivery days as RecyclerView rows. Each row is styled by its model's selected flag and
 * labelled with a day name in Arabic or English, picked by currentLanguage, plus a reformatted
 * date. A tap only passes the row's model to the deliveryTime callback. The adapter never changes
 * selection itself, so the caller must submit a new list with updated flags to restyle rows.
 * DiffUtil matches rows by dayResponse and compares contents with equals.
 */
package com.privadex.daltalor.features.checkout.adapters

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemDeliveryDaysBinding
import com.privadex.daltalor.features.checkout.models.DeliveryTimeUiModel
import com.privadex.daltalor.utils.extensions.changeDateFromDashToSlash
import com.privadex.daltalor.utils.extensions.layoutInflater

/**
 * Only the exact value "ar" selects Arabic day names; any other value, including a different
 * casing, falls back to English.
 */
class DeliveryDaysAdapter (
    private val currentLanguage: String,
    private val deliveryTime: (DeliveryTimeUiModel) -> Unit,
    ) :
    ListAdapter<DeliveryTimeUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolder( private val binding: ItemDeliveryDaysBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindUI(item: DeliveryTimeUiModel) {
            item.let { data ->
                if (data.isSelected == true){
                    // Both branches set the background and both text colours because holders are
                    // recycled, and a row would otherwise keep the previous item's style.
                    binding.parentLayout.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.button_corner_orange)
                    binding.tvDate.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                    binding.tvDayName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                }

                else {
                    binding.parentLayout.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.button_border_black)
                    binding.tvDate.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.text_orange_color
                        )
                    )
                    binding.tvDayName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.text_orange_color
                        )
                    )
                }
                // A missing day name for the chosen language shows empty text, so no stale label
                // from a recycled row remains.
                binding?.tvDayName?.let { textView ->
                    textView.text =
                        if (currentLanguage == "ar") {
                            item.dayResponse?.arabic ?: ""
                        } else {
                            item.dayResponse?.english ?: ""
                        }
                }
                // A null date sets the text to null, which clears the field.
                binding?.tvDate?.let { textView ->
                    textView.text = item.date?.changeDateFromDashToSlash(currentLanguage)
                }
                // The listener is replaced on every bind, so a recycled view reports the item it
                // now shows rather than an earlier one.
                itemView.setOnClickListener {
                    deliveryTime(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        getItem(position)?.let { item ->
            (holder as ViewHolder).bindUI(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDeliveryDaysBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    companion object {
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<DeliveryTimeUiModel>() {
            // Two entries sharing a dayResponse are treated as the same row, even if their dates
            // differ.
            override fun areItemsTheSame(
                oldItem: DeliveryTimeUiModel,
                newItem: DeliveryTimeUiModel
            ) =
                (oldItem.dayResponse == newItem.dayResponse)

            // A row is rebound only when equals reports a difference, so a selection change
            // redraws only if the model's equality covers isSelected.
            override fun areContentsTheSame(
                oldItem: DeliveryTimeUiModel,
                newItem: DeliveryTimeUiModel
            ) =
                oldItem == newItem
        }
    }
}
