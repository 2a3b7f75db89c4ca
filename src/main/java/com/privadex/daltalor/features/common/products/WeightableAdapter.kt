/*
 * Lists the weight choices of one scale group as rows and reports a tapped row through
 * scaleGroupSelected. Each bound row compares its value with the quantity already in the cart. An
 * exact match shows the check icon and the highlight colours, and any other value gets the plain
 * ones. DiffUtil matches rows by value and redraws them when any field differs.
 */
package com.privadex.daltalor.features.common.products

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductWeightsBinding
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

/**
 * cartProductQuantity is fixed when the adapter is built, so the highlighted row can change only
 * through a new adapter.
 */
class WeightableAdapter(
    private val cartProductQuantity: Double,
    val scaleGroupSelected: (selectedWeight: ScaleGroupsUIModel.ScaleValueResponse) -> Unit
) : ListAdapter<ScaleGroupsUIModel.ScaleValueResponse, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<ScaleGroupsUIModel.ScaleValueResponse>() {
            override fun areContentsTheSame(
                oldItem: ScaleGroupsUIModel.ScaleValueResponse,
                newItem: ScaleGroupsUIModel.ScaleValueResponse
            ): Boolean {
                return oldItem == newItem
            }
            override fun areItemsTheSame(
                oldItem: ScaleGroupsUIModel.ScaleValueResponse,
                newItem: ScaleGroupsUIModel.ScaleValueResponse
            ): Boolean {
                // Rows are matched by value alone, so two entries with the same value count as one
                // item; areContentsTheSame then compares every field through equals.
                return oldItem.value == newItem.value
            }
        }
    }

    inner class ViewHolder(val binding: ItemProductWeightsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(ItemProductWeightsBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            // The cast holds because onCreateViewHolder only ever returns this adapter's
            // ViewHolder.
            val holder = holder as ViewHolder
            with(holder.binding) {
                tvWeightName?.text = it.displayValue
                with(cartProductQuantity) {
                    // This is exact Double equality: a cart quantity of 0.5 highlights only the
                    // row whose value is 0.5, and 0.0 highlights a row only if one has value 0.0.
                    if (it.value == this) {
                        ivSelected?.visibility = View.VISIBLE
                        with(holder.itemView) {
                            setBackgroundColor(ContextCompat.getColor(
                                context,
                                R.color.wt_surface_white_variant
                            ))
                        }
                        with(tvWeightName) {
                            setTextColor(ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.wt_on_surface_black_variant3
                            ))
                        }
                    } else {
                        // Both branches set the icon and both colours because a recycled holder
                        // keeps the look of the row it showed before; without this branch it would
                        // keep a stale highlight.
                        ivSelected?.visibility = View.GONE
                        with(holder.itemView) {
                            setBackgroundColor(ContextCompat.getColor(
                                context,
                                R.color.wt_surface_lightwhite
                            ))
                        }
                        with(tvWeightName) {
                            setTextColor(ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.wt_primary_black
                            ))
                        }
                    }
                }
                // The listener is replaced on every bind, so a recycled row reports the item it
                // now shows.
                holder.itemView.setOnClickListener { scaleGroupSelected(item) }
            }
        }
    }
}
