/*
 * Shows banner slices in the three-slice item layout, choosing each item's image by the current
 * language and sending taps to sliceSelected. Submitted lists are diffed with the shared item
 * callback, so unchanged rows are not rebound. Row size comes from the layout itself, since no
 * width is set here.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemHomeThreeSlicesBinding
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class ThreeSlicesAdapter(
    private val currentLanguage : String,
    private val sliceSelected: (BannersResponseUIModel) -> Unit
) : ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolderLinear(val binding: ItemHomeThreeSlicesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each position gets its own view type, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemHomeThreeSlicesBinding.inflate(
            parent.layoutInflater, parent, false
        )
        return ViewHolderLinear(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (item != null) {
            val viewHolder = holder as ViewHolderLinear
            val binding = viewHolder.binding
            // The string must equal "ar" exactly to use mediaAr; otherwise media is used. When the
            // chosen field is null nothing is loaded and the previous image stays.
            if(currentLanguage == "ar"){
                if(item.mediaAr != null)
                    binding.ivBanner.loadImage(
                        holder.itemView.context,
                        item.mediaAr!!,
                        R.drawable.background_white_8_no_stroke
                    )
            }else{
                if(item.media != null)
                    binding.ivBanner.loadImage(
                        holder.itemView.context,
                        item.media!!,
                        R.drawable.background_white_8_no_stroke
                    )
            }

            // Replaced on each bind, so a tap always reports the latest item at this position.
            holder.itemView.setOnClickListener {
                sliceSelected.invoke(item)
            }
        }

    }

    companion object {
        /**
         * Identity is the id; contents are compared with equals to decide whether to rebind.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<BannersResponseUIModel>() {
            override fun areItemsTheSame(
                oldItem: BannersResponseUIModel, newItem: BannersResponseUIModel
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: BannersResponseUIModel, newItem: BannersResponseUIModel
            ) = oldItem == newItem
        }
    }
}
