/*
 * Shows cancellation reasons with checkboxes and reports to the caller whether a usable choice
 * exists. Submitted lists are diffed by id for identity and by equality for contents. Taps do not
 * submit a new list: they flip isSelected on the shown items in place, so the explicit notify
 * calls are the only thing that redraws rows. A reason flagged as the other reason excludes every
 * other reason, while the remaining reasons can be combined freely. currentLanguage picks between
 * each reason's Arabic and English text.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemRatingReasonsBinding
import com.privadex.daltalor.features.orderdetails.presentation.CancellationReasonUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater

/**
 * isSelectedReason runs after every tap. It gets true when the other reason was picked, and
 * otherwise whether any reason in the list is still selected.
 */
class CancellationReasonsAdapter(
    val currentLanguage: String,
    val isSelectedReason: (Boolean) -> Unit
) :
    ListAdapter<CancellationReasonUiModel, RecyclerView.ViewHolder>(
        diffUtilItemCallback
    ) {

    inner class ViewHolder(val binding: ItemRatingReasonsBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<CancellationReasonUiModel>() {
            override fun areItemsTheSame(
                oldItem: CancellationReasonUiModel,
                newItem: CancellationReasonUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CancellationReasonUiModel,
                newItem: CancellationReasonUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemRatingReasonsBinding.inflate(parent.layoutInflater, parent)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            (holder as ViewHolder).binding.apply {
                // Only the exact code "ar" picks the Arabic text, and every other value falls back
                // to English.
                tvReason?.text = if (currentLanguage == "ar") item.reasonAr else item.reasonEn
                // The divider is hidden under the last reason only
                view?.isVisible = holder.adapterPosition != currentList.size - 1
                cbReason.isChecked = item.isSelected
                holder.itemView.setOnClickListener {
                    if (item.isOtherReason) {
                        currentList.forEach { other -> other.isSelected = false }
                        // Every row may have lost its check, so all of them are redrawn.
                        notifyItemRangeChanged(0, itemCount)

                        // This is set after the loop has cleared every flag, so the tapped other
                        // reason ends up as the only selection.
                        item.isSelected = true
                        isSelectedReason(true)
                    } else {
                        // Other reasons toggle on and off and can be combined, but not with "other".
                        currentList.find { it.isOtherReason }?.isSelected = false
                        item.isSelected = !item.isSelected
                        isSelectedReason(currentList.any { it.isSelected })
                    }
                    // Redraws the tapped row and then the other-reason row, whose flag either
                    // branch may have changed. If the list holds no other reason, the second
                    // redraw is skipped.
                    notifyItemChanged(holder.adapterPosition)
                    currentList.find { it.isOtherReason }?.let {
                        this@CancellationReasonsAdapter.notifyItemChanged(currentList.indexOf(it))
                    }
                }
            }
        }
    }
}
