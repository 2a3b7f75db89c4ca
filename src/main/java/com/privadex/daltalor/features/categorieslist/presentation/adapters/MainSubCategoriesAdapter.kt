/*
 * Binds each subcategory to a tile showing its title and icon, and reports a tap anywhere on the
 * tile through itemSelectedAction. As in MainCategoriesAdapter, which creates one of these for
 * each row, items are matched by id and their content is compared by equality.
 */
package com.privadex.daltalor.features.categorieslist.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemMainSubCategoriesBinding
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class MainSubCategoriesAdapter(
    currentLanguage: String,
    private val itemSelectedAction: (CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse) -> Unit,

) :
    ListAdapter<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse, MainSubCategoriesAdapter.ViewHolder>(
        diffUtilItemCallback
    ) {
    companion object {
        private val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>() {
                override fun areContentsTheSame(
                    oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse,
                    newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse,
                    newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse
                ): Boolean {
                    // Id alone decides identity, so a subcategory whose title or icon changes is
                    // rebound in its slot.
                    return oldItem.id == newItem.id
                }
            }
    }


    // Every position gets its own view type, so rows are not recycled across items.
    override fun getItemViewType(position: Int): Int {
        return position

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        getItem(position)?.apply {
            holder.binding.apply {
                tvTitle.text =
                    title
                // With a null icon, loadImage is not called; otherwise the icon and
                // R.drawable.ic_logo are passed to it along with the item's context.
                icon?.let {
                    ivSubCategory.loadImage(holder.itemView.context, it, R.drawable.ic_logo)
                }

            }
            // The listener is set again on every bind and replaces the old one, so a tap reports
            // the subcategory bound last. Here this is the subcategory, because the call sits
            // outside the binding apply.
            holder.itemView.setOnClickListener {
                itemSelectedAction(this)
            }

        }
    }

    inner class ViewHolder(val binding: ItemMainSubCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * viewType, which equals position, is not read, so every position inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = parent.layoutInflater
        val binding = ItemMainSubCategoriesBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}
