/*
 * Shows a checkable list of rating reasons in a RecyclerView, labelling each row in the language
 * given at construction. Selection lives on the item models themselves. A tap flips the clicked
 * item's isSelected, rebinds every row, then scans currentList and reports whether any reason is
 * still selected.
 */
package com.privadex.daltalor.features.orderslist.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemRatingReasonsBinding
import com.privadex.daltalor.features.orderslist.presentation.models.RateReasonsOptionUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater

/**
 * currentLanguage picks which title each row shows, and isSelectedReason is called after every tap
 * with the result of the scan.
 */
class RatingReasonsAdapter(
    private val currentLanguage: String,
    private val isSelectedReason: (Boolean) -> Unit
) : ListAdapter<RateReasonsOptionUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Rows count as the same item when their ids match, and their contents are compared with
         * the model's own equals.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<RateReasonsOptionUiModel>() {
            override fun areItemsTheSame(
                oldItem: RateReasonsOptionUiModel,
                newItem: RateReasonsOptionUiModel
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: RateReasonsOptionUiModel,
                newItem: RateReasonsOptionUiModel
            ): Boolean =
                oldItem == newItem
        }
    }

    inner class ViewHolder(
        val binding: ItemRatingReasonsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Binding is skipped when getItem yields null. The cast below holds because
         * onCreateViewHolder only ever returns this adapter's ViewHolder.
         */
        val item = getItem(position) ?: return
        (holder as ViewHolder).binding.apply {
            this.tvReason?.apply {
                // Only the exact value "ar" picks titleAr. Every other language code falls back to
                // titleEn.
                text = when (currentLanguage) {
                    "ar" -> item.titleAr
                    else ->  item.titleEn
                }
            }
            // The divider is hidden under the last reason only
            view?.visibility = if (holder.getAdapterPosition() != currentList.size - 1 ) View.VISIBLE else View.GONE
            cbReason.isChecked = item.isSelected
            // The toggle changes the item in place rather than submitting a new list, so
            // notifyDataSetChanged is what redraws the checkboxes. The callback gets false only
            // when no row is left selected, for example after unticking the sole checked reason.
            holder.itemView.setOnClickListener {
                item.isSelected = !item.isSelected
                notifyDataSetChanged()
                isSelectedReason(currentList.any { it.isSelected })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRatingReasonsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}
