/*
 * Renders sub-category items as labels whose colour and background follow each item's isSelected
 * flag, and turns a tap into a new list in which only the tapped item is selected. The new list
 * goes through submitList, where the diff callback below decides which rows rebind. Then the click
 * callback passes the tapped item to the caller.
 */
package com.privadex.daltalor.features.products.presentation.adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemSubCategoriesBinding
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class SubCategoriesAdapter(currentLanguage: String,val itemSelectedSubCategory:
(CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse) -> Unit) :
    ListAdapter<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse, RecyclerView.ViewHolder>(
    diffUtilItemCallback
) {

    companion object {
        val diffUtilItemCallback = object :
            DiffUtil.ItemCallback<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>() {
            // Rows are matched by id, so a selection change counts as a content change of the same
            // row, not a remove plus insert.
            override fun areItemsTheSame(
                oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse,
                newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse,
            ) = oldItem.id == newItem.id

            // Equality here includes isSelected, so flipping the flag makes the row rebind with
            // the other colours.
            override fun areContentsTheSame(
                oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse,
                newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse,
            ) = oldItem == newItem
        }
    }

    /**
     * Giving each position its own view type means a holder is only recycled back into the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        with(holder as ViewHolder) {
            getItem(position)?.run {
                if (isSelected){
                    binding.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                    binding.tvName.setBackgroundResource(R.drawable.bg_btn_filter_subcat_by_paear)
                }else{
                    binding.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                    binding.tvName.setBackgroundResource(R.drawable.bg_btn_unfilter_subcat_by_paear)
                }
                binding.tvName?.text = title
                // Mark only the clicked sub-category as selected, then notify the listener
                binding.tvName.setOnClickListener {
                    // Example: ids 1, 2, 3 with 2 selected; tapping 3 yields flags false, false,
                    // true, so rows 2 and 3 rebind.
                    submitList(currentList.map {
                        // Here id is the bound item's id and it is the list element being mapped.
                        if (id == it.id){
                            it.copy(isSelected = true)
                        }else{
                            it.copy(isSelected = false)
                        }
                    })
                    // The item passed on is the one bound before the tap, so its isSelected still
                    // holds the old value.
                    itemSelectedSubCategory(this)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(ItemSubCategoriesBinding.inflate(parent.layoutInflater, parent, false))
    }


    inner class ViewHolder(val binding: ItemSubCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
