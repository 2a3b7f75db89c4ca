/*
 * Shows product image paths as a horizontal strip of thumbnails. Every image except the last is
 * given a negative end margin so it overlaps the next one. Paths are compared by value, so two
 * equal strings count as the same item. A tap on any image calls one callback that is not told
 * which image was tapped.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductImagesBinding
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage
import timber.log.Timber

class ProductsImageAdapter (

  val itemProductImageClicked: () ->Unit

) : ListAdapter<String, RecyclerView.ViewHolder>(
  diffUtilItemCallback
) {

  inner class ViewHolder(val binding: ItemProductImagesBinding) :
    RecyclerView.ViewHolder(binding.root)

  companion object {
    val diffUtilItemCallback = object : DiffUtil.ItemCallback<String>() {
      override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

      override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val viewBinding = parent.layoutInflater.inflate(
      R.layout.item_product_images,
      parent,
      false
    )
    return ViewHolder(ItemProductImagesBinding.bind(viewBinding))
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Each item is the image path passed to loadImage along with ic_dummy_icon.
    val job = getItem(position) ?: return
    (holder as ViewHolder).binding.apply {
      ivProduct.loadImage(holder.itemView.context,job,R.drawable.ic_dummy_icon)
      // Every image except the last one overlaps the next by a negative end margin
      if (holder.adapterPosition < currentList.size-1) {
        Timber.d("adapterPosition ${holder.adapterPosition}")
        // The new params fill the constraints in both directions and replace parent's layout
        // params, with an end margin of -50 pixels. With three images, for example, positions 0
        // and 1 get the margin and position 2 does not.
        val param = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
          ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        param.setMarginEnd(-50)
        parent.layoutParams = param
      }
     // Every image triggers the same argument-free callback, so the caller cannot tell which
     // position was tapped.
     holder.itemView.setOnClickListener {
       itemProductImageClicked()
     }
    }
  }
}
