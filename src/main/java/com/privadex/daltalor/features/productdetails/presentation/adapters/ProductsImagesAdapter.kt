/*
 * Shows product image thumbnails through a ListAdapter and marks the selected one by swapping the
 * row background. Each bind loads the image, picks the selected or unselected drawable from the
 * item's selected flag, and sets a listener that reports the tapped position through clickedImage.
 * The highlight is chosen only at bind time from the item's flag.
 */
package com.privadex.daltalor.features.productdetails.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductImagesListBinding
import com.privadex.daltalor.features.products.presentation.models.ImageListResponseUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class ProductsImagesAdapter(val clickedImage:(Int) -> Unit) :
    ListAdapter<ImageListResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {


    inner class ViewHolder(val binding: ItemProductImagesListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProductImagesListBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            (holder as ViewHolder).binding.let {
                item.path?.let { it1 -> it.ivImage.loadImage(holder.itemView.context, it1, R.drawable.ic_no_image_found) }
                // A null selected flag counts as unselected, because only true picks the selected
                // background.
                if (item.selected==true)
                {
                    holder.itemView.setBackgroundResource(R.drawable.product_selected_img)
                }
                else
                {
                    holder.itemView.setBackgroundResource(R.drawable.product_unselected_img)
                }
                holder.itemView.setOnClickListener{
                    // The position is read at tap time from layoutPosition, so it matches the
                    // row's current place in the list.
                    clickedImage(holder.layoutPosition)

                }
            }
        }
    }

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ImageListResponseUiModel>() {
            override fun areItemsTheSame(
                oldItem: ImageListResponseUiModel,
                newItem: ImageListResponseUiModel
            ): Boolean {
                // Identity uses the same equals check as content, so items that differ in any
                // field equals compares count as different items. areContentsTheSame therefore
                // only sees pairs that are already equal.
                return oldItem == newItem
            }
            override fun areContentsTheSame(
                oldItem: ImageListResponseUiModel,
                newItem: ImageListResponseUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
