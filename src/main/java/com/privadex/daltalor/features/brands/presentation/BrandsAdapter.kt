/*
 * Renders brand banners as image tiles in a RecyclerView and reports each tap back through the
 * brandSelected callback. The currentLanguage given at construction decides, on every bind,
 * whether the Arabic or the default image URL is loaded. DiffUtil matches rows by id and compares
 * their contents, so submitList rebinds only the rows whose data changed.
 */
package com.privadex.daltalor.features.brands.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemBrandsListBinding
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class BrandsAdapter(val currentLanguage : String, val brandSelected : (BannersResponseUIModel) -> Unit) :
    ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ItemBrandsListBinding.inflate(parent.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type; any other
        // holder would throw ClassCastException here.
        val viewHolder = holder as ViewHolder
        val current = getItem(position)
        if (current != null) {
            current.let {
                // Only the exact code "ar" selects mediaAr; any other value, for example "en",
                // falls through to media.
                if(currentLanguage == "ar"){
                    // A null URL skips loading and shows the placeholder, so no image request is made for that item.
                    it.mediaAr?.let { url ->
                        viewHolder.binding.ivBrand.loadImage(viewHolder.itemView.context, url, R.drawable.ic_placeholder_banner)
                    } ?: viewHolder.binding.ivBrand.setImageResource(R.drawable.ic_placeholder_banner)
                }else{
                    it.media?.let { url ->
                        viewHolder.binding.ivBrand.loadImage(viewHolder.itemView.context, url, R.drawable.ic_placeholder_banner)
                    } ?: viewHolder.binding.ivBrand.setImageResource(R.drawable.ic_placeholder_banner)
                }

                // The listener is set again on every bind, so a recycled row reports the item it
                // currently shows rather than the one it showed before.
                viewHolder.itemView.setOnClickListener {
                    brandSelected.invoke(current)
                }

            }
        }
    }

    inner class ViewHolder(val binding: ItemBrandsListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {


        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<BannersResponseUIModel>() {
            override fun areItemsTheSame(oldItem: BannersResponseUIModel, newItem: BannersResponseUIModel): Boolean {
                // Identity is the id alone, so an item with the same id but a new image counts as
                // the same row and only areContentsTheSame decides whether it rebinds.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BannersResponseUIModel,
                newItem: BannersResponseUIModel
            ): Boolean {
                // Uses the model's equals, so a change in any field that equals compares triggers
                // a rebind.
                return oldItem == newItem
            }
        }

    }

}
