/*
 * Shows a fixed list of product images passed in at construction, loading each image's path into a
 * banner view and reporting taps. The list is read directly by position, so showing other images
 * means building a new adapter. A tap calls clickedImage with the tapped row's position.
 */
package com.privadex.daltalor.features.main.productdetails.adapters

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemBannerBinding
import com.privadex.daltalor.features.main.categoryproducts.models.ImageListResponseUiModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

@StabilityInferred(parameters = 8)
class ProductImagesAdapter(private val clickedImage: (Int) -> Unit,private val imagesList: List<ImageListResponseUiModel>) : RecyclerView.Adapter<ProductImagesAdapter.ViewHolder>() {

    override fun getItemCount(): Int = imagesList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = imagesList[position]
        holder.bindItem(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBannerBinding.inflate(parent.getLayoutInflater(), parent)
        return  ViewHolder(binding)
    }

    inner class ViewHolder (private val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.rootView){
        fun bindItem (image: ImageListResponseUiModel){
            // Nothing is loaded when the path is null.
            image.path?.let {
                binding.ivBanner.loadImage(itemView.context, it, R.drawable.ic_no_image_grey)
            }
            itemView.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time.
                clickedImage(adapterPosition)
            }
        }

    }

}
