/*
 * Shows categories as rows, each with a title, a "more" view and a horizontal nested list of its
 * subcategories. Each row holder owns its own MainSubCategoriesAdapter, built from currentLanguage
 * and forwarding subcategory taps to itemSelectedSubCategory, while taps on "more" go to
 * itemSelectedMainCategory with the whole category. Rows are diffed through diffUtilItemCallback
 * when a new list is submitted.
 */
package com.privadex.daltalor.features.main.categorieslist.adapters

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.databinding.ItemMainCategoriesBinding
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel.CategoriesResponse
import com.privadex.daltalor.utils.extensions.getLayoutInflater

@StabilityInferred(parameters = 0)
class MainCategoriesAdapter(
    val currentLanguage: String,
    private val itemSelectedSubCategory: (CategoriesResponse.CategoryResponse.SubCategoryResponse) -> Unit,
    private val itemSelectedMainCategory: (CategoriesResponse.CategoryResponse) -> Unit
) :
    ListAdapter<CategoriesResponse.CategoryResponse, MainCategoriesAdapter.ViewHolder>(diffUtilItemCallback) {
    // Every position gets its own view type, so holders are not shared between rows
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem is wrapped in a null-safe call, so a null item leaves the holder showing what it
        // last bound.
        getItem(position)?.let { holder.bindItem(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemMainCategoriesBinding.inflate(
                parent.getLayoutInflater(), parent, false
            )
        )

    inner class ViewHolder(private val binding: ItemMainCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Lazy, but the init block reads it, so each holder builds its nested adapter as soon as
        // it is constructed and keeps it for its lifetime.
        private val mainCategoriesAdapter: MainSubCategoriesAdapter by lazy {
            MainSubCategoriesAdapter(currentLanguage) { itemSelectedSubCategory(it) }
        }

        init {
            binding.rvSubCategories.apply {
                // Subcategories scroll sideways inside each vertically listed row.
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                adapter = mainCategoriesAdapter
            }
        }

        fun bindItem(mainCategoryModel: CategoriesResponse.CategoryResponse) = with(binding) {
            tvTitle.text = mainCategoryModel.title
            // A null or empty subcategory list hides both the title and the "more" view instead of
            // submitting anything to the nested adapter.
            mainCategoryModel.subCategories.takeIf { !it.isNullOrEmpty() }?.let {
                mainCategoriesAdapter.submitList(mainCategoryModel.subCategories)
            } ?: run {
                tvTitle.isVisible = false
                tvMore.isVisible = false
            }

            // The listener is reset on every bind, so a recycled holder reports the category it
            // currently shows rather than an earlier one.
            tvMore.setOnClickListener { itemSelectedMainCategory(mainCategoryModel)}
        }

    }

    companion object {
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<CategoriesResponse.CategoryResponse>() {
                override fun areItemsTheSame(
                    oldItem: CategoriesResponse.CategoryResponse,
                    newItem: CategoriesResponse.CategoryResponse
                ): Boolean {
                    // Rows with equal ids are treated as the same item, so DiffUtil animates a
                    // change or move instead of a remove and insert.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: CategoriesResponse.CategoryResponse,
                    newItem: CategoriesResponse.CategoryResponse
                ): Boolean {
                    // Contents are compared with equals, so a row is rebound only when equals
                    // reports a difference.
                    return oldItem == newItem
                }
            }
    }
}
