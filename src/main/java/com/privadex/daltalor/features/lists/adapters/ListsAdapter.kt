/*
 * Shows each list as a row with its title and product count, and passes the tapped ListsUIModel to
 * itemList. Items are diffed by id, and a row is rebound whenever any field differs, following the
 * same rules as AddProductToListsAdapter.
 */
package com.privadex.daltalor.features.lists.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.aldarix.sdk.R
import com.privadex.daltalor.databinding.ItemListBinding
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class ListsAdapter(val itemList: (ListsUIModel) -> Unit): ListAdapter<ListsUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        val diffUtilItemCallback: DiffUtil.ItemCallback<ListsUIModel> = object : DiffUtil.ItemCallback<ListsUIModel>() {
                override fun areItemsTheSame(oldItem: ListsUIModel, newItem: ListsUIModel): Boolean = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: ListsUIModel, newItem: ListsUIModel) = oldItem == newItem
            }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position. onCreateViewHolder ignores viewType and inflates the same layout anyway.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            this@ListsAdapter.getItem(position)?.apply {
                with(binding) {
                    tvTitle?.text = this@apply.title
                    // With productsCount 3 this shows "(3 <items>)". The string comes from the
                    // imported co.aldarix.sdk R class.
                    tvProductsCount?.text = "(${this@apply.productsCount} ${itemView.context.getString(R.string.items)})"

                    // The listener is reassigned on each bind, so after a diff-driven rebind a tap
                    // reports the latest item at this position rather than an older one.
                    holder.itemView.setOnClickListener { itemList(this@apply) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemListBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(val binding: ItemListBinding): RecyclerView.ViewHolder(binding.root)

}
