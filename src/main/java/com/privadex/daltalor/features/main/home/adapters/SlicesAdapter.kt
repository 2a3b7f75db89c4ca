/*
 * Shows banner slices from a list given to submitList, loads each image for the current language
 * and passes the tapped banner to sliceSelected. ListAdapter diffs each new list, matching rows by
 * id and rebinding those whose banners are not equal. A non-zero ratio sizes each image's width
 * from the screen width when its holder is created. Because every position reports its own view
 * type, each row gets its own holder.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemHomeCategorySlicesBinding
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class SlicesAdapter(
    val currentLanguage: String,
    private val ratio: Double = 0.0,
    private val sliceSelected: (BannersResponseUIModel?) -> Unit
) :
    ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<BannersResponseUIModel>() {
            override fun areContentsTheSame(
                oldItem: BannersResponseUIModel,
                newItem: BannersResponseUIModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: BannersResponseUIModel,
                newItem: BannersResponseUIModel
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position becomes a separate view type, so a holder made for position 3 is never
        // reused at position 4; onCreateViewHolder ignores viewType, so all positions share one
        // layout.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only creates ViewHolderLinear, so the cast below always matches.
        if (item != null) {
            (holder as ViewHolderLinear).bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemHomeCategorySlicesBinding.inflate(
            parent.getLayoutInflater(),
            parent,
            false
        )
        // The default of zero keeps the layout's width; otherwise width is screen pixels times
        // ratio, truncated, so 1080 px at 0.45 gives 486 px.
        if (ratio != 0.0) {
            // parent.context must be an Activity, or this cast throws ClassCastException.
            val displayMetrics = DisplayMetrics()
            (parent.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

            val width = displayMetrics.widthPixels
            itemBinding.ivBanner.layoutParams.width = (width * ratio).toInt()
        }

        return ViewHolderLinear(itemBinding)
    }

    inner class ViewHolderLinear(private val binding: ItemHomeCategorySlicesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(bannerModel: BannersResponseUIModel) {
            // R.drawable.empty_product is the drawable shown as placeholder while the image loads
            if (currentLanguage == "ar") {
                // Arabic media is used only for the exact code "ar"; a null field for the chosen
                // language skips loading with no fallback.
                bannerModel.mediaAr?.let {mediaAr->
                    binding.ivBanner.loadImage(itemView.context,mediaAr,R.drawable.empty_product)
                }
            } else {
                bannerModel.media?.let {media->
                    binding.ivBanner.loadImage(itemView.context,media,R.drawable.empty_product)
                }
            }

            binding.root.setOnClickListener {
                sliceSelected.invoke(bannerModel)
            }
        }
    }
}
