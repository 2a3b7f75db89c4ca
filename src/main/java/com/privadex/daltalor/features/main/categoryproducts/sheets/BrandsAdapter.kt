/*
 * Shows brands as a RecyclerView list, where each row is styled by whether it is selected. Tapping
 * a row calls updateBrandItem, which builds a new list with that brand's selection flipped and
 * submits it. It then reports through the isSelectedExist callback whether any brand is now
 * selected. resetBrandItems clears every selection without reporting. The DiffUtil callback
 * matches rows by id and compares them by equality, so only rows whose data changed are rebound.
 */
package com.privadex.daltalor.features.main.categoryproducts.sheets

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemBrandsBinding
import com.privadex.daltalor.features.main.categoryproducts.models.BrandsDataUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadFromURL

/**
 * isSelectedExist is called after every tap with true if at least one brand is selected
 * afterwards. It is not called on reset, so the caller must update its own state then.
 */
class BrandsAdapter(private val isSelectedExist: ((Boolean) -> Unit)) :
    ListAdapter<BrandsDataUIModel.BrandsUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and always creates a
        // ViewHolderBrands.
        getItem(position)?.let { (holder as ViewHolderBrands).bindItem(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolderBrands(ItemBrandsBinding.inflate(parent.layoutInflater, parent, false))


    inner class ViewHolderBrands(private val binding: ItemBrandsBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindItem(brandsUIModel: BrandsDataUIModel.BrandsUIModel) {
            binding.apply {
                // A selected brand gets the gradient background with white text, and an unselected
                // one gets the white background with primary-colour text. Both branches set both
                // properties, so a recycled view never keeps the other state's look.
                if (brandsUIModel.isSelected) {
                    parentLayout.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.btn_gradient)
                    tvBrandName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                } else {
                    parentLayout.background =
                        ContextCompat.getDrawable(itemView.context, R.drawable.btn_background_white)
                    tvBrandName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.primary
                        )
                    )
                }

                tvBrandName.text = brandsUIModel.title

                brandsUIModel.icon?.let { imageUrl ->
                    ivBrand.loadFromURL(
                        itemView.context,
                        imageUrl,
                        R.drawable.dummy_image
                    )
                }

                // The listener is replaced on each bind so that it captures the id of the item now
                // shown in this recycled view.
                itemView.setOnClickListener {
                    updateBrandItem(brandsUIModel.id)
                }
            }
        }
    }

    /**
     * Flips isSelected on every item whose id matches. For example, with ids 1 and 2 and only 1
     * selected, updateBrandItem(1) leaves none selected and reports false.
     */
    fun updateBrandItem(brandId: Int) {
        val currentList = currentList
        val updatedList = currentList.map { item ->
            if (item.id == brandId) {
                if (item.isSelected) {
                    item.copy(isSelected = false)
                } else {
                    item.copy(isSelected = true)
                }
            } else {
                item.copy()
            }
        }
        // submitList diffs asynchronously, so the selection check below reads updatedList instead
        // of currentList, which may not be updated yet.
        submitList(updatedList)

        val isAnyBrandSelected = updatedList.filter { it.isSelected }.toList()
        if (isAnyBrandSelected.isNotEmpty()) {
            isSelectedExist.invoke(true)
        } else {
            isSelectedExist.invoke(false)
        }
    }

    fun resetBrandItems() {
        val currentList = currentList
        val updatedList = currentList.map { item ->
            if (item.isSelected) {
                item.copy(isSelected = false)
            } else {
                item.copy()
            }
        }
        submitList(updatedList)
    }


    companion object {
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<BrandsDataUIModel.BrandsUIModel>() {
                override fun areContentsTheSame(
                    oldItem: BrandsDataUIModel.BrandsUIModel,
                    newItem: BrandsDataUIModel.BrandsUIModel,
                ): Boolean {
                    // Untouched items come from copy() and are equal to the old ones, so they are
                    // not rebound. A toggled item differs in isSelected, so it is rebound.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: BrandsDataUIModel.BrandsUIModel,
                    newItem: BrandsDataUIModel.BrandsUIModel,
                ): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }
}
