/*
 * Shows category items in a RecyclerView with two row layouts, chosen per item by isImageVisible.
 * DiffUtil matches rows by id and compares their contents by full equality, so a list update
 * rebinds only the rows that changed. Both holders bind the title and the selection styling. On a
 * tap, a holder first reports the category to the callback, then resubmits a copy of the current
 * list in which only items with the tapped id are selected. Selection state lives in the items
 * themselves, not in the adapter.
 */
package com.privadex.daltalor.features.main.categoryproducts.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemCategoriesTextBinding
import com.privadex.daltalor.databinding.ItemImagesCategoriesBinding
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

/**
 * Category adapter
 */
class CategoriesAdapter(
    val currentLanguage: String,
    private val itemSelectedMainCategory: (categoryResponse: CategoriesListUIModel.CategoriesResponse.CategoryResponse) -> Unit,
) :
    ListAdapter<CategoriesListUIModel.CategoriesResponse.CategoryResponse,
            RecyclerView.ViewHolder>(
        diffUtilItemCallback,
    ) {

    companion object {

        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder; any value other than IMAGE_TYPE falls into the text branch.
         */
        const val IMAGE_TYPE = 1
        const val TEXT_TYPE = 2

        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<CategoriesListUIModel.CategoriesResponse.CategoryResponse>() {
                override fun areContentsTheSame(
                    oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
                    newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
                ): Boolean {
                    // Uses the item's equals; since CategoryResponse supports copy, a change to
                    // isSelected alone makes the contents differ and the row rebinds.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
                    newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
                ): Boolean {
                    // Identity is the id alone, so a selection change counts as an update of the
                    // same row rather than a removal and an insertion.
                    return oldItem.id == newItem.id
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).isImageVisible) {
            true -> IMAGE_TYPE
            false -> TEXT_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder building ViewHolderWithImage for exactly
        // IMAGE_TYPE, so the two methods must map view types the same way.
        if (holder.itemViewType == IMAGE_TYPE) {
            getItem(position)?.let {
                (holder as ViewHolderWithImage).bindItem(it)
            }
        } else {
            getItem(position)?.let {
                (holder as ViewHolderWithText).bindItem(it)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return if (viewType == IMAGE_TYPE) {
            ViewHolderWithImage(
                ItemImagesCategoriesBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false,
                ),
            )
        } else {
            ViewHolderWithText(
                ItemCategoriesTextBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false,
                ),
            )
        }
    }

    /**
     * View holder with image
     */
    inner class ViewHolderWithImage(private val binding: ItemImagesCategoriesBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /** @suppress */
        fun bindItem(mainCategoryModel: CategoriesListUIModel.CategoriesResponse.CategoryResponse) {
            with(binding) {
                // Both branches set the colour and the indicator, because a recycled holder keeps
                // the previous item's state; INVISIBLE keeps the indicator's space so the row
                // layout does not shift.
                if (mainCategoryModel.isSelected) {
                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.categories_selected_text_color,
                        ),
                    )
                    view.visibility = View.VISIBLE
                } else {
                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.categories_unselected_text_color,
                        ),
                    )
                    view.visibility = View.INVISIBLE
                }
                tvTitle.text = mainCategoryModel.title
                // Only a non-null icon starts an image load, with a default category drawable
                // passed along.
                mainCategoryModel.icon?.let {
                    ivCategory.loadImage(
                        itemView.context,
                        it,
                        R.drawable.ic_default_category_image,
                    )
                }
                // The ids "-5" and "-6" get fixed drawables set after the icon request, replacing
                // any icon for those items.
                if (mainCategoryModel.id.equals("-5")) {
                    ivCategory.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_category_before_selection_all,
                        ),
                    )
                } else if (mainCategoryModel.id.equals("-6")) {
                    ivCategory.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_category_before_selection,
                        ),
                    )
                }

                // The callback runs before the list is resubmitted, so it receives the tapped item
                // with the isSelected value it was bound with.
                itemView.setOnClickListener {
                    itemSelectedMainCategory.invoke(mainCategoryModel)
                    makeUiSelected(mainCategoryModel)
                }
            }
        }

        private fun makeUiSelected(mainCategoryModel: CategoriesListUIModel.CategoriesResponse.CategoryResponse) {
            // Example: for ids A, B, C, tapping B submits copies with isSelected false, true,
            // false; ListAdapter diffs this against currentList off the main thread and rebinds
            // only the rows whose equality changed.
            submitList(
                currentList.map {
                    if (mainCategoryModel.id == it.id) {
                        it.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                },
            )
        }
    }

    /**
     * View holder with text
     */
    inner class ViewHolderWithText(private val binding: ItemCategoriesTextBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /** @suppress */
        fun bindItem(mainCategoryModel: CategoriesListUIModel.CategoriesResponse.CategoryResponse) {
            // Same selection styling as the image holder, but without an icon.
            with(binding) {
                if (mainCategoryModel.isSelected) {
                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.categories_selected_text_color,
                        ),
                    )
                    view.visibility = View.VISIBLE
                } else {
                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.categories_unselected_text_color,
                        ),
                    )
                    view.visibility = View.INVISIBLE
                }
                tvTitle.text = mainCategoryModel.title
                // The listener is replaced on every bind, so it always captures the item currently
                // shown in this row.
                itemView.setOnClickListener {
                    itemSelectedMainCategory.invoke(mainCategoryModel)
                    makeUiSelected(mainCategoryModel)
                }
            }
        }

        /**
         * Every item whose id matches the tapped one becomes selected, including any items that
         * share that id, and all other items are cleared.
         */
        private fun makeUiSelected(mainCategoryModel: CategoriesListUIModel.CategoriesResponse.CategoryResponse) {
            submitList(
                currentList.map {
                    if (mainCategoryModel.id == it.id) {
                        it.copy(isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                },
            )
        }
    }
}
