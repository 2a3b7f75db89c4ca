/*
 * Shows banners from a submitted list in the three-slices item layout, loading each image by
 * language and passing the tapped banner to sliceSelected. ListAdapter diffs each submitted list,
 * treating banners with equal ids as the same row and rebinding it when the banners are not equal.
 * Unlike SlicesAdapter, item width is left to the layout.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemHomeThreeSlicesBinding
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class ThreeSlicesAdapter(
    val currentLanguage: String,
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
        // Using the position as view type stops holders being reused across positions; viewType is
        // ignored when creating, so every row uses the same layout.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast matches because ViewHolderLinear is the only holder onCreateViewHolder returns.
        if (item != null) {
            (holder as ViewHolderLinear).bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemHomeThreeSlicesBinding.inflate(
            parent.getLayoutInflater(),
            parent,
            false
        )

        return ViewHolderLinear(itemBinding)
    }

    inner class ViewHolderLinear(private val binding: ItemHomeThreeSlicesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(bannerModel: BannersResponseUIModel) {
            // R.drawable.empty_product is the drawable shown as placeholder while the image loads
            if (currentLanguage == "ar") {
                // Only "ar" reads mediaAr, and a null value for the chosen language leaves the
                // image unloaded, without trying the other field.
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
