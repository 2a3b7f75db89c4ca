/*
 * Shows each main category as a row with its title and a horizontal nested list of its
 * subcategories, which MainSubCategoriesAdapter renders. ListAdapter diffs each submitted list
 * with the companion callback: equal ids mean the same item, and data equality means unchanged
 * content. A tap on a subcategory reaches itemSelectedSubCategory, which is passed down to the
 * nested adapter. A tap on tvMore sends the whole category to itemSelectedMainCategory.
 */
package com.privadex.daltalor.features.categorieslist.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemMainCategoriesBinding
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class MainCategoriesAdapter(
    private val currentLanguage: String,
    private val itemSelectedSubCategory: (CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse) -> Unit,
    private val itemSelectedMainCategory: (CategoriesListUIModel.CategoriesResponse.CategoryResponse) -> Unit
) :
    ListAdapter<CategoriesListUIModel.CategoriesResponse.CategoryResponse, MainCategoriesAdapter.ViewHolder>(
        diffUtilItemCallback
    ) {
    companion object {
        private val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<CategoriesListUIModel.CategoriesResponse.CategoryResponse>() {
                override fun areContentsTheSame(
                    oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
                    newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
                    newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse
                ): Boolean {
                    // Identity rests on id alone, so a category whose title or subcategories
                    // change is rebound in place rather than removed and inserted.
                    return oldItem.id == newItem.id
                }
            }
    }


    // Every position gets its own view type, so rows are not recycled across items.
    override fun getItemViewType(position: Int): Int {
        return position

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        getItem(position)?.apply item@{
            holder.binding.apply {
                tvTitle.text =
                    title
                // A null or empty subcategories list hides tvTitle and tvMore, and no list is
                // submitted to the nested adapter.
                if (subCategories != null && subCategories!!.isNotEmpty()) {
                    holder.mainCategoriesAdapter.submitList(subCategories)
                } else {
                    tvTitle.visibility = View.GONE
                    tvMore.visibility = View.GONE

                }
                tvMore.setOnClickListener {

                    // this@item is the bound category, because the inner apply makes this refer to
                    // the binding.
                    itemSelectedMainCategory(this@item)
                }

            }
        }
    }

    inner class ViewHolder(val binding: ItemMainCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first access, which the init block forces, so each holder keeps one nested
         * adapter for its whole life.
         */
        val mainCategoriesAdapter by lazy {
            MainSubCategoriesAdapter(
                currentLanguage,
                itemSelectedAction = itemSelectedSubCategory
            )
        }

        init {
            // Lays the subcategories out horizontally in normal order, since reverseLayout is
            // false.
            binding.rvSubCategories.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvSubCategories.adapter = mainCategoriesAdapter


        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = parent.layoutInflater
        val binding = ItemMainCategoriesBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}
