/*
 * Shows a product's attributes as "name:" and value rows, with a divider under each row except the
 * last. Lists given to this ListAdapter are diffed by the companion callback, which matches rows
 * by id and then compares them with equals to decide which rows to rebind.
 */
package com.privadex.daltalor.features.productdetails.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemProductAttributesBinding
import com.privadex.daltalor.features.products.presentation.models.TemplateAttributesUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

/**
 *  This class is used to show product attributes in the recycler view.
 *
 *  ViewHolder class is used to hold the views of the item.
 *
 *  DiffUtil.ItemCallback() is used to check the items are same or not.
 *
 *  */
class ProductAttributesAdapter :
    ListAdapter<TemplateAttributesUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolder(val binding: ItemProductAttributesBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position and never across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProductAttributesBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            (holder as ViewHolder).binding.let {
                // The colon is added here, so an attribute named "Size" is shown as "Size:"; the
                // safe calls skip any view that the binding leaves null.
                it.tvAttributeName?.text = item.attributeName + ":"
                it.tvAttributeValue?.text = item.attributeValue
                // The last attribute has no divider below it
                if (holder.adapterPosition == currentList.size - 1) {
                    it.view?.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<TemplateAttributesUIModel>() {
            override fun areItemsTheSame(
                oldItem: TemplateAttributesUIModel,
                newItem: TemplateAttributesUIModel
            ): Boolean {
                // Rows count as the same attribute when their ids match, even if the name or value
                // changed.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(
                oldItem: TemplateAttributesUIModel,
                newItem: TemplateAttributesUIModel
            ): Boolean {
                // Rows matched by id are rebound only when equals reports a difference between the
                // old and new item.
                return oldItem == newItem
            }
        }
    }

}
