/*
 * Shows delivery breakdown rows in a RecyclerView, setting a title, value and currency text from
 * each DeliverySegmentationUiModel. A list passed to submitList is diffed against the previous one
 * with diffUtilItemCallback, and ListAdapter then calls onCreateViewHolder and onBindViewHolder
 * for new or changed rows.
 */
package com.privadex.daltalor.features.checkout.sheet

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemDeliverySegmentationBinding
import com.privadex.daltalor.features.cart.presentation.DeliverySegmentationUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class DeliverySegmentationAdapter :
    ListAdapter<DeliverySegmentationUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    companion object {
        /**
         * Rows match by title alone, so models that share a title are treated as one item; full
         * equality then decides whether that row is rebound.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<DeliverySegmentationUiModel>() {
            override fun areItemsTheSame(
                oldItem: DeliverySegmentationUiModel,
                newItem: DeliverySegmentationUiModel
            ): Boolean =
                oldItem.title == newItem.title

            override fun areContentsTheSame(
                oldItem: DeliverySegmentationUiModel,
                newItem: DeliverySegmentationUiModel
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused at the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(val binding: ItemDeliverySegmentationBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            (holder as ViewHolder).binding.apply {
                tvDeliveryFeesTxt?.text = it.title
                tvDeliveryFeesValue?.text = it.value
                tvSar?.text = it.currency.toString()
            }
        }
    }

    /**
     * The second parameter receives the view type, which equals the position here, and goes unused
     * because every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = parent.layoutInflater
        val itemCartItemBinding = ItemDeliverySegmentationBinding.bind(
            inflater.inflate(
                R.layout.item_delivery_segmentation,
                parent,
                false
            )
        )
        return ViewHolder(itemCartItemBinding)
    }

}
