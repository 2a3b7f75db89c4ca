/*
 * Shows delivery days as selectable rows in a RecyclerView and keeps exactly the tapped date
 * highlighted. Each row binds a DeliveryTimeUiModel: its isSelected flag picks the background and
 * text colors, and currentLanguage picks the day name and date format. Tapping an unselected row
 * calls the deliveryTime callback, then updateDayItem rebuilds the list with the new selection and
 * submits it, so DiffUtil rebinds only the rows that changed.
 */
package com.privadex.daltalor.features.main.checkout.adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemDeliveryDaysBinding
import com.privadex.daltalor.features.main.checkout.models.DeliveryTimeUiModel
import com.privadex.daltalor.utils.extensions.changeDateFromDashToSlash
import com.privadex.daltalor.utils.extensions.getLayoutInflater

class DeliveryDaysAdapter(
    val currentLanguage:String,
    private val deliveryTime: (DeliveryTimeUiModel) -> Unit) :
ListAdapter<DeliveryTimeUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    companion object {

        /**
         * Rows count as the same item when their dayResponse matches. Contents are compared with
         * the model's structural equals, so a flipped isSelected flag is a content change and the
         * row is rebound.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<DeliveryTimeUiModel>() {
            override fun areContentsTheSame(
                oldItem: DeliveryTimeUiModel, newItem: DeliveryTimeUiModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: DeliveryTimeUiModel, newItem: DeliveryTimeUiModel
            ): Boolean {
                return oldItem.dayResponse == newItem.dayResponse
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { ItemData ->
            (holder as ViewHolder).bindItem(ItemData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemDeliveryDaysBinding.inflate(
                parent.getLayoutInflater(),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(private val binding: ItemDeliveryDaysBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        //The function below is used to bind the item with the data from the list to view
        fun bindItem(
            timeDelivery: DeliveryTimeUiModel
        ) {
            if (timeDelivery.isSelected) {
                binding.parentLayout.background =  ContextCompat.getDrawable(itemView.context, R.drawable.shape_delivery_day_selected_background)
                binding.tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                binding.tvDayName.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            } else {
                binding.parentLayout.background =  ContextCompat.getDrawable(itemView.context, R.drawable.shape_delevryday_notselected_background)
                binding.tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.darkBlue_baara))
                binding.tvDayName.setTextColor(ContextCompat.getColor(itemView.context, R.color.darkBlue_baara))
            }
            // Only "ar" selects the Arabic name; every other language code falls back to English.
            binding.tvDayName.text = when(currentLanguage){
                "ar"-> timeDelivery.dayResponse.arabic
                else->  timeDelivery.dayResponse.english
            }
            var dateToShow = changeDateFromDashToSlash(timeDelivery.date.toString(), currentLanguage)
            binding.tvDate.text = dateToShow
            itemView.setOnClickListener {
                // Taps on the already selected row are ignored. The callback runs before the list
                // is updated, and when date is null the callback still fires but the selection
                // stays unchanged.
                if (!timeDelivery.isSelected) {
                    deliveryTime(timeDelivery)
                    timeDelivery.date?.let { it1 -> updateDayItem(it1) }
                }
            }
        }
    }

    /**
     * Each item is copied with isSelected set to whether its date equals dateSelected. For
     * example, with dates A, B and C and A selected, tapping B gives false, true, false. Items
     * sharing the same date would all be selected together.
     */
    fun updateDayItem(dateSelected: String) {
        val currentList = currentList.map {
            val isSelected = it.date == dateSelected
            it.copy(isSelected = isSelected)
        }
        submitList(currentList)
    }
}
