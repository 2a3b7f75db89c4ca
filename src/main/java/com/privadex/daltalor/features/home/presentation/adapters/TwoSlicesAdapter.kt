/*
 * Shows banner slices in the two-slice item layout, loading the language-matched image for each
 * item and passing taps to sliceSelected. Lists handed to the ListAdapter are diffed with the
 * shared item callback before rows are rebound. Width and height come only from the inflated
 * layout.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemTwoSlicesBinding
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class TwoSlicesAdapter(
    private val currentLanguage : String,
    private val sliceSelected: (BannersResponseUIModel) -> Unit
) : ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(
    diffUtilItemCallback
) {

    inner class ViewHolderLinear(val binding: ItemTwoSlicesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A per-position view type keeps RecyclerView from reusing a holder at a different position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemTwoSlicesBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolderLinear(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val viewHolder = holder as ViewHolderLinear
            val binding = viewHolder.binding
            // "ar" selects mediaAr and every other value selects media; a null choice skips
            // loading and leaves the old image in place.
            if(currentLanguage == "ar"){
                if(item.mediaAr != null) binding.ivBanner.loadImage(
                    holder.itemView.context,
                    item.mediaAr!!,
                    R.drawable.background_white_8_no_stroke
                )
            }else{
                if(item.media != null) binding.ivBanner.loadImage(
                    holder.itemView.context,
                    item.media!!,
                    R.drawable.background_white_8_no_stroke
                )
            }

            // Set again on every bind so the callback receives the current item.
            holder.itemView.setOnClickListener {
                sliceSelected.invoke(item)
            }
        }
    }

    companion object {
        /**
         * Same id means same row; equals then decides whether its content changed.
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
