/*
 * Displays a fixed list of product images, loading each image's path into the row's image view.
 * The list is read directly by position and no taps are handled, so this adapter only shows
 * images. A different set of images needs a new adapter.
 */
package com.privadex.daltalor.features.main.productdetails.adapters

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductImagesViewerBinding
import com.privadex.daltalor.features.main.categoryproducts.models.ImageListResponseUiModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

@StabilityInferred(parameters = 8)
class ProductImagesViewerAdapter(
    private val imagesList: List<ImageListResponseUiModel>
) : RecyclerView.Adapter<ProductImagesViewerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = imagesList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = imagesList[position]
        holder.bindItem(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductImagesViewerBinding.inflate(parent.getLayoutInflater(), parent, false)
        return  ViewHolder(binding)
    }

    inner class ViewHolder (private val binding: ItemProductImagesViewerBinding) : RecyclerView.ViewHolder(binding.rootView){
        /**
         * Returns null when the image has no path, because let is skipped and nothing is loaded.
         * Otherwise it returns the Unit result of the load.
         */
        fun bindItem (image: ImageListResponseUiModel): Unit? =
            image.path?.let {
                binding.ivBanner.loadImage(itemView.context, it, R.drawable.ic_no_image_grey)
            }
    }

}
