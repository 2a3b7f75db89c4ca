/*
 * Displays subcategories as tappable text items. The selected item gets white text on a filled
 * background, and the others get dark text on an outlined background. Selection is stored in each
 * item's isSelected flag, not in the adapter. A tap rebuilds the current list so that only the
 * tapped id is flagged, submits that list so the diff rebinds the rows that changed, and then
 * passes the tapped item to the constructor callback.
 */
package com.privadex.daltalor.features.main.categoryproducts.adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemSubCategoriesBinding
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater

class SubCategoriesAdapter(
    val currentLanguage: String,
    private val itemSelectedSubCategory: (CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse) -> Unit
) : ListAdapter<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse, SubCategoriesAdapter.ViewHolder>(
    diffUtilItemCallback
) {

    companion object {
        /**
         * Rows are matched by id. Contents are compared with data class equality, so a copy that
         * differs only in isSelected counts as changed and its row is rebound.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>() {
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
                return oldItem.id == newItem.id
            }

        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSubCategoriesBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindItem(it)
        }
    }

    inner class ViewHolder(private val binding: ItemSubCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A new list is built instead of editing the items in place, because ListAdapter diffs the
         * submitted list against its current one. With ids [1, 2, 3] and a tap on 2, the flags
         * become [false, true, false]. Every item sharing the tapped id is flagged.
         */
        private fun makeUiSelected(subCategoryResponse: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse) {
            val list = arrayListOf<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>()
            currentList.forEach { item ->
                if (subCategoryResponse.id == item.id) {
                    list.add(item.copy(isSelected = true))
                } else list.add(item.copy(isSelected = false))
            }
            // The diff runs asynchronously, so the new colours appear on a later bind, not inside
            // this call.
            submitList(list)
        }

        fun bindItem(subCategoryModel: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse) {
            binding.apply {
                if (subCategoryModel.isSelected) {
                    tvName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                    tvName.setBackgroundResource(R.drawable.bg_purple_filled)
                } else {
                    tvName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.dark_purple
                        )
                    )
                    tvName.setBackgroundResource(R.drawable.bg_purple_outlined)
                }
                tvName.text = subCategoryModel.title

                // The listener is replaced on each bind and captures the item as it was bound. The
                // callback therefore receives that item with its old isSelected value.
                tvName.setOnClickListener {
                    makeUiSelected(subCategoryModel)
                    itemSelectedSubCategory(subCategoryModel)
                }
            }
        }
    }
}
