/*
 * Shows a list of scale values as tappable rows, highlighting the row whose value equals the
 * quantity already in the cart and passing a tapped row's model to the supplied callback.
 * ListAdapter compares each newly submitted list against the current one using the item callback
 * below. onCreateViewHolder inflates one row binding per view holder, and onBindViewHolder hands
 * the row's item to the inner ViewHolder. The ViewHolder is an inner class so that it can read the
 * adapter's cart quantity and callback directly.
 */
package com.privadex.daltalor.features.main

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductWeightsBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class WeightableAdapter(
    private val cartProductQuantity: Double,
    private val scaleGroupSelected: (ScaleGroupsUIModel.ScaleValueResponse) -> Unit
) :
    ListAdapter<ScaleGroupsUIModel.ScaleValueResponse, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    companion object {
        /**
         * Rows are matched by numeric value alone, so two entries with the same value count as the
         * same row, and a change in any other field counts as a content change.
         */
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<ScaleGroupsUIModel.ScaleValueResponse>() {
                override fun areItemsTheSame(
                    oldItem: ScaleGroupsUIModel.ScaleValueResponse,
                    newItem: ScaleGroupsUIModel.ScaleValueResponse
                ): Boolean =
                    oldItem.value == newItem.value

                override fun areContentsTheSame(
                    oldItem: ScaleGroupsUIModel.ScaleValueResponse,
                    newItem: ScaleGroupsUIModel.ScaleValueResponse
                ): Boolean =
                    oldItem == newItem
            }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast always holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder type.
        if (item != null) {
            (holder as ViewHolder).bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ItemProductWeightsBinding.bind(parent.layoutInflater.inflate(R.layout.item_product_weights, parent, false)))

    inner class ViewHolder(private val binding: ItemProductWeightsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Both branches set the icon, background and text colour, because recycled views keep
        // whatever the previous row set. Without the else branch, a reused row would still look
        // selected.
        fun bindItem(scaleValueModel: ScaleGroupsUIModel.ScaleValueResponse) {
            with(binding) {
                tvWeightName.text = scaleValueModel.displayValue
                // Highlight the weight that matches the quantity already in the cart
                if (scaleValueModel.value == cartProductQuantity) {
                    ivSelected.isVisible = true
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context!!,
                            R.color.neon_carrot
                        )
                    )
                    tvWeightName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context!!,
                            R.color.eerie_black
                        )
                    )
                } else {
                    ivSelected.isVisible = false
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(itemView.context!!, R.color.anti_flash_white)
                    )
                    tvWeightName.setTextColor(
                        ContextCompat.getColor(itemView.context!!, R.color.comet)
                    )
                }
                // The listener is replaced on every bind so that a tap reports the item currently
                // shown in this row, not one from an earlier binding of the same view.
                itemView.setOnClickListener {
                    scaleGroupSelected(scaleValueModel)
                }
            }
        }

    }
}
