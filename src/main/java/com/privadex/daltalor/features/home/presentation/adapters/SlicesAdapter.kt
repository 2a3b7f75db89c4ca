/*
 * Shows banner slices in a RecyclerView, loading each item's image by the current language and
 * passing taps to sliceSelected. The ListAdapter diffs each submitted list with the shared item
 * callback, so only changed rows are rebound. A non-zero ratio fixes every row's width once, when
 * its holder is created.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemHomeCategorySlicesBinding
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class SlicesAdapter(
    private val currentLanguage : String,
    private val ratio: Double,
    private val sliceSelected: (BannersResponseUIModel) -> Unit
) : ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolderLinear(val binding: ItemHomeCategorySlicesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Using the position as view type gives every position its own type, so a holder is reused
     * only for the same position and viewType itself goes unused below.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemHomeCategorySlicesBinding.inflate(parent.layoutInflater, parent, false)
        // A non-zero ratio sizes each slice as a fraction of the screen width
        if(ratio != 0.0) {
            val dm = DisplayMetrics()
            (parent.context as Activity).windowManager.defaultDisplay.getMetrics(dm)
            // For a 1080-pixel display and ratio 0.8 this gives 864; toInt drops any fraction.
            val width = (dm.widthPixels * ratio).toInt()
            itemBinding.root.layoutParams.width = width
        }
        return ViewHolderLinear(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val viewHolder = holder as ViewHolderLinear
            val binding = viewHolder.binding
            // Only the exact code "ar" picks mediaAr, any other language uses media; a null field
            // means no load, so the view keeps its earlier image.
            if(currentLanguage == "ar"){
                if(item.mediaAr != null)
                    binding.ivBanner.loadImage(
                        holder.itemView.context, item.mediaAr!!, R.drawable.background_white_8_no_stroke
                    )
            }else{
                if(item.media != null)
                    binding.ivBanner.loadImage(
                        holder.itemView.context, item.media!!, R.drawable.background_white_8_no_stroke
                    )
            }

            // Reset on each bind so the callback gets the item bound now.
            holder.itemView.setOnClickListener {
                sliceSelected.invoke(item)
            }
        }
    }

    companion object {
        /**
         * Rows match by id; a matched row is rebound only when equals reports a change.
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
