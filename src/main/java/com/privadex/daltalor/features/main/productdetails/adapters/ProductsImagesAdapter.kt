/*
 * Shows a strip of product image thumbnails supplied through ListAdapter's submitList. It marks
 * the selected thumbnail with a different background and reports taps by position. Each bind loads
 * the image path into the thumbnail and picks the background from the model's selected flag, so
 * moving the selection means submitting a list whose models carry the new flags. DiffUtil then
 * compares the old and new lists using plain equality.
 */
package com.privadex.daltalor.features.main.productdetails.adapters

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductImagesListBinding
import com.privadex.daltalor.features.main.categoryproducts.models.ImageListResponseUiModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

@StabilityInferred(parameters = 0)
class ProductsImagesAdapter(val clickedImage: (Int) -> Unit) :
    ListAdapter<ImageListResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = getItem(position) ?: return
        (holder as ViewHolder).bindItem(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemProductImagesListBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemProductImagesListBinding) : RecyclerView.ViewHolder(binding.rootView) {
        fun bindItem(image: ImageListResponseUiModel) {
            image.path?.let {
                binding.ivImage.loadImage(itemView.context, it, R.drawable.ic_no_image_grey)
            }
            // Only an explicit true counts as selected; false and null both get the unselected
            // background. Setting a background on every bind also replaces the style left by the
            // item this holder showed before.
            if (image.selected == true){
                itemView.setBackgroundResource(R.drawable.image_list_selected_background)
            }else{
                itemView.setBackgroundResource(R.drawable.image_list_unselected_background)
            }
            itemView.setOnClickListener {
                // The position is read at click time, so it reflects where the row sits after list
                // updates have shifted it.
                clickedImage(adapterPosition)
            }
        }
    }

    companion object {

        /**
         * Identity and contents both use equals, so a thumbnail whose selected flag flips no
         * longer matches its old version. DiffUtil then treats it as one row removed and another
         * inserted, not as a change to rebind in place.
         */
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<ImageListResponseUiModel>() {
                override fun areItemsTheSame(
                    oldItem: ImageListResponseUiModel,
                    newItem: ImageListResponseUiModel,
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: ImageListResponseUiModel,
                    newItem: ImageListResponseUiModel,
                ) = oldItem == newItem
            }
    }
}
