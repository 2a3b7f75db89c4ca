/*
 * Renders lists as rows with a title and a checkbox that mirrors isAdd, and passes the tapped
 * ListsUIModel to itemListProduct. Rows are diffed by id. The checkbox has no listener of its own,
 * so its state changes only when a new list is submitted.
 */
package com.privadex.daltalor.features.lists.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemAddProductsToListBinding
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class AddProductToListsAdapter(val itemListProduct: (ListsUIModel) -> Unit):
    ListAdapter<ListsUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        val diffUtilItemCallback: DiffUtil.ItemCallback<ListsUIModel> = object : DiffUtil.ItemCallback<ListsUIModel>() {
                // Rows match by id. Data-class equality over all five fields then decides whether
                // a row is rebound, so a flipped isAdd alone redraws that row.
                override fun areItemsTheSame(oldItem: ListsUIModel, newItem: ListsUIModel): Boolean = oldItem.id == newItem.id
                override fun areContentsTheSame(oldItem: ListsUIModel, newItem: ListsUIModel) = oldItem == newItem
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.apply {
            with((holder as ViewHolder).binding) {
                tvListName?.text = this@apply.title
                cbListName.isChecked = this@apply.isAdd
                // The listener is set on each bind, so a click reports the item currently bound to
                // this holder.
                holder.itemView.setOnClickListener { itemListProduct(this@apply) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemAddProductsToListBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(val binding: ItemAddProductsToListBinding): RecyclerView.ViewHolder(binding.root)

}
