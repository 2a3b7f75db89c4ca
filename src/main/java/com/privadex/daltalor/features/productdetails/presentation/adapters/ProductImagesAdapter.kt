/*
 * Shows product images from a list fixed at construction and reports taps back to the caller as
 * positions. Each bind loads the row's image path and sets a click listener that passes the
 * holder's position to clickedImage.
 */
package com.privadex.daltalor.features.productdetails.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemBannerBinding
import com.privadex.daltalor.features.products.presentation.models.ImageListResponseUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class ProductImagesAdapter(private val imagesList: ArrayList<ImageListResponseUiModel>,val clickedImage:(Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    inner class ViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int = imagesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemBannerBinding.inflate(
                parent.layoutInflater,
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null path skips the load; otherwise the path is handed to loadImage together with
        // ic_no_image_found.
        imagesList[position].path?.let { (holder as ViewHolder).binding.ivBanner.loadImage(holder.itemView.context, it, R.drawable.ic_no_image_found) }

        holder.itemView.setOnClickListener {
            // layoutPosition is read when the tap happens, not at bind time, so it gives the row's
            // position as currently laid out.
            clickedImage(holder.layoutPosition)
        }
    }

}
