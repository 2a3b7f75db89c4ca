/*
 * Shows the subcategories of one category as tiles with a title and an optional icon, and reports
 * a tile tap through itemSelectedAction. MainCategoriesAdapter creates one instance per category
 * row and calls submitList with that category's subcategories. New lists are diffed by id and then
 * by equals through diffUtilItemCallback.
 */
package com.privadex.daltalor.features.main.categorieslist.adapters

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemMainSubCategoriesBinding
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel.CategoriesResponse
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

@StabilityInferred(parameters = 0)
class MainSubCategoriesAdapter(
    val currentLanguage: String,
    private val itemSelectedAction: (CategoriesResponse.CategoryResponse.SubCategoryResponse) -> Unit
) : ListAdapter<CategoriesResponse.CategoryResponse.SubCategoryResponse, MainSubCategoriesAdapter.ViewHolder>(
    diffUtilItemCallback
) {
    // Every position gets its own view type, so holders are not shared between rows
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item from getItem is skipped, so the holder keeps its earlier content.
        getItem(position)?.let { holder.bindItem(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemMainSubCategoriesBinding.inflate(
                parent.getLayoutInflater(), parent, false
            )
        )

    inner class ViewHolder(private val binding: ItemMainSubCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(subCategoryModel: CategoriesResponse.CategoryResponse.SubCategoryResponse) =
            with(binding) {
                tvTitle.text = subCategoryModel.title
                // With a null icon no load is started and the image view keeps whatever it showed
                // before; otherwise loadImage gets the context, the icon value and
                // R.drawable.ic_placeholder_image.
                subCategoryModel.icon?.let { ivSubCategory.loadImage(itemView.context, it,R.drawable.ic_placeholder_image) }
                // The whole tile is clickable, and rebinding replaces the listener so a recycled
                // holder passes its current subcategory.
                itemView.setOnClickListener {
                    itemSelectedAction(subCategoryModel)
                }
            }

    }

    companion object {
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<CategoriesResponse.CategoryResponse.SubCategoryResponse>() {
                override fun areItemsTheSame(
                    oldItem: CategoriesResponse.CategoryResponse.SubCategoryResponse,
                    newItem: CategoriesResponse.CategoryResponse.SubCategoryResponse
                ): Boolean {
                    // Items with equal ids count as the same subcategory when DiffUtil matches the
                    // old list to the new one.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: CategoriesResponse.CategoryResponse.SubCategoryResponse,
                    newItem: CategoriesResponse.CategoryResponse.SubCategoryResponse
                ): Boolean {
                    // Uses equals, so only subcategories whose equals result changes are rebound.
                    return oldItem == newItem
                }
            }
    }
}
