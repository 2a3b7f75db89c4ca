/*
 * Shows delivery segmentation rows, each with a title, a value and a currency, in a RecyclerView.
 * Each row is bound from one DeliverySegmentationUiModel. ListAdapter diffs each submitted list
 * off the main thread using the callback in the companion object. onCreateViewHolder inflates a
 * row binding, and onBindViewHolder passes the item at that position to the holder.
 */
package com.privadex.daltalor.features.main.checkout.sheet

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemDeliverySegmentationBinding
import com.privadex.daltalor.features.main.cart.DeliverySegmentationUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class DeliverySegmentationAdapter :
    ListAdapter<DeliverySegmentationUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    // Each position gets its own view type
    override fun getItemViewType(position: Int) = position

    companion object {
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<DeliverySegmentationUiModel>() {
                // Rows are matched by title, so a row whose title changes is handled as a removal
                // plus an insertion rather than an update.
                override fun areItemsTheSame(
                    oldItem: DeliverySegmentationUiModel, newItem: DeliverySegmentationUiModel
                ): Boolean = oldItem.title == newItem.title

                // Which fields count as changed depends on how DeliverySegmentationUiModel defines
                // equals.
                override fun areContentsTheSame(
                    oldItem: DeliverySegmentationUiModel, newItem: DeliverySegmentationUiModel
                ): Boolean = oldItem == newItem

            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as ViewHolder).apply {
                bindItem(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemDeliverySegmentationBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
    }

    inner class ViewHolder(private val binding: ItemDeliverySegmentationBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bindItem(deliverySegmentation: DeliverySegmentationUiModel) {
            binding.tvDeliveryFeesTxt.text = deliverySegmentation.title
            binding.tvDeliveryFeesValue.text = deliverySegmentation.value
            // Currency is shown through toString, whatever its type.
            binding.tvSar.text = deliverySegmentation.currency.toString()
        }
    }

}
