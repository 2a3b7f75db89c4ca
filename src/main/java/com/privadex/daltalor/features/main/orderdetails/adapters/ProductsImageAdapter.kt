/*
 * Shows a row of product images from a list of image strings, each loaded into a view with a
 * placeholder. Every image except the last is pulled under its neighbour by a negative end margin.
 * onCreateViewHolder inflates the binding into the inner ViewHolder, and bindItem loads the image,
 * adjusts the layout and wires the click. Any tap calls the single no-argument
 * itemProductImageClicked callback.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductImagesBinding
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

import timber.log.Timber

class ProductsImageAdapter(
    private val itemProductImageClicked: (() -> Unit),
) : ListAdapter<String, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as ProductsImageAdapter.ViewHolder).bindItem(
                productData = it
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemProductImagesBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemProductImagesBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(productData: String) {
            binding.apply {
                ivProduct.loadImage(itemView.context, productData, R.drawable.placeholder_offer_icon)
                // Inside apply, this is the adapter position. For 4 images, positions 0 to 2 get a
                // -50 end margin and position 3 keeps its layout, so the images overlap.
                adapterPosition.apply {
                    // Every image except the last overlaps the next one.
                    if (this < currentList.size - 1) {
                        Timber.d("adapterPosition $this")
                        val layoutParams = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Margins in layout params are in pixels, so the overlap does not scale
                        // with screen density.
                        layoutParams.marginEnd = -50
                        parent.layoutParams = layoutParams
                    }
                }

            }
            itemView.setOnClickListener { itemProductImageClicked.invoke() }
        }
    }

    companion object {
        /**
         * Each string is its own identity and content, so two equal strings are treated as the
         * same item.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
