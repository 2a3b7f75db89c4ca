/*
 * Shows category items in a RecyclerView, with each item using either an image layout or a
 * text-only layout. getItemViewType maps each item's isImageVisible flag to view type 1 or 2.
 * onCreateViewHolder inflates the binding for that type, and onBindViewHolder fills it with the
 * title, the selection styling and, for the image layout, an icon. Taps go to the
 * itemSelectedMainCategory callback from the constructor. List updates go through ListAdapter
 * diffing, with a callback that matches items by id.
 */
package com.privadex.daltalor.features.products.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemCategoriesTextBinding
import com.privadex.daltalor.databinding.ItemImagesCategoriesBinding
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class CategoriesAdapter(
    currentLanguage: String
    , private val itemSelectedMainCategory: (category: CategoriesListUIModel.CategoriesResponse.CategoryResponse) -> Unit
) : ListAdapter<CategoriesListUIModel.CategoriesResponse.CategoryResponse, RecyclerView.ViewHolder>(
    diffUtilItemCallback
) {
    /**
     * The numbers returned here must match the checks in onCreateViewHolder and onBindViewHolder.
     * For example, an item with isImageVisible true gets type 1 and an ImageViewHolder-style
     * binding, while false gets type 2 and the text binding.
     */
    override fun getItemViewType(position: Int): Int {
        val category = getItem(position)
        if (category.isImageVisible)
            return 1
        return 2
    }

    /**
     * Holds the image-layout binding so onBindViewHolder can reach tvTitle, view and ivCategory
     * without looking them up again.
     */
    inner class ViewHolderWithImage(val binding: ItemImagesCategoriesBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Holds the text-only binding, which has tvTitle and view but no image.
     */
    inner class ViewHolderWithText(val binding: ItemCategoriesTextBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Picks the branch from the holder's own itemViewType, not from the item, so each branch's
     * safe cast matches the holder type that onCreateViewHolder created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 1) {
            getItem(position)?.let { category ->
                (holder as? ViewHolderWithImage)?.let { vh ->
                    val isSelected = category.isSelected
                    with(vh.binding) {
                        // Both the selected and unselected branches set the color and the
                        // visibility, because holders are recycled. If one branch were left out, a
                        // reused row would keep the styling of whatever item it last showed.
                        // INVISIBLE keeps the marker's space in the layout, so selection does not
                        // shift the row.
                        if (isSelected) {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    vh.itemView.context,
                                    R.color.secondaryColor
                                )
                            )
                            view.visibility = View.VISIBLE
                        } else {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(vh.itemView.context, R.color.textColor)
                            )
                            view.visibility = View.INVISIBLE
                        }
                        tvTitle.text = category.title
                        val logo = category.icon
                        // A remote icon is only requested when one is present, and the placeholder
                        // drawable shows while it loads.
                        if (logo != null) ivCategory.loadImage(
                            vh.itemView.context,
                            logo,
                            R.drawable.placeholder_image,
                        )
                        // Special categories use bundled icons instead of the remote one
                        if (category.id == "-5") {
                            ivCategory.setImageDrawable(
                                ContextCompat.getDrawable(
                                    vh.itemView.context,
                                    R.drawable.zomato_pro
                                )
                            )
                        } else if (category.id == "-6") {
                            ivCategory.setImageDrawable(
                                ContextCompat.getDrawable(
                                    vh.itemView.context,
                                    R.drawable.supermart
                                )
                            )
                        }

                        // The listener captures the category from this bind, so every rebind
                        // replaces it with the row's current item.
                        vh.itemView.setOnClickListener {
                            itemSelectedMainCategory(category)
                        }
                    }
                }
            }
        } else {
            // Same styling as the image branch, minus any icon handling.
            getItem(position)?.let { category ->
                (holder as? ViewHolderWithText)?.let { vh ->
                    val isSelected = category.isSelected
                    with(vh.binding) {
                        if (isSelected) {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    vh.itemView.context,
                                    R.color.secondaryColor
                                )
                            )
                            view.visibility = View.VISIBLE
                        } else {
                            tvTitle.setTextColor(
                                ContextCompat.getColor(vh.itemView.context, R.color.textColor)
                            )
                            view.visibility = View.INVISIBLE
                        }
                        tvTitle.text = category.title
                        vh.itemView.setOnClickListener {
                            itemSelectedMainCategory(category)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any viewType other than 1 falls through to the text layout. The false argument lets the
     * parent supply layout params without attaching the view, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1)
            return ViewHolderWithImage(
                ItemImagesCategoriesBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
        return ViewHolderWithText(
            ItemCategoriesTextBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    companion object {
        /**
         * ListAdapter calls areItemsTheSame first and asks areContentsTheSame only for pairs that
         * pass it. If an item keeps its id but its contents change, such as a new isSelected
         * value, it is rebound in place instead of being removed and inserted again.
         */
        private val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<CategoriesListUIModel.CategoriesResponse.CategoryResponse>() {
                override fun areContentsTheSame(
                    oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
                    newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse
                ): Boolean {
                    // Uses the model's equals, so which fields count as a change depends on how
                    // that class defines equality.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
                    newItem: CategoriesListUIModel.CategoriesResponse.CategoryResponse
                ): Boolean {
                    // Identity rests on id alone, so two entries with the same id would be treated
                    // as the same row.
                    return oldItem.id == newItem.id
                }
            }
    }
}
