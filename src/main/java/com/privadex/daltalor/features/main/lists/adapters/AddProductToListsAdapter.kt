/*
 * Shows lists as checkable rows, each built from a ListsUIModel; tapping a row hands that model to
 * the constructor's callback, and ListAdapter applies new lists through the id-based diff
 * callback.
 */
package com.privadex.daltalor.features.main.lists.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemAddProductsToListBinding
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class AddProductToListsAdapter(private val itemListProduct: (model: ListsUIModel) -> Unit) :
    ListAdapter<ListsUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        getItem(position)?.let {
            // The cast holds because onCreateViewHolder only creates this ViewHolder type.
            val viewHolder = holder as ViewHolder
            viewHolder.bindItem(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemAddProductsToListBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemAddProductsToListBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bindItem(list: ListsUIModel) {

            binding.apply {
                tvListName.text = list.title
                // Set on every bind, so the checked state follows isAdd of the item being shown.
                cbListName.isChecked = list.isAdd
            }

            // The listener is replaced on each bind, so a recycled row reports its current item
            // and not the one it showed before.
            itemView.setOnClickListener {
                itemListProduct.invoke(list)
            }
        }

    }


    companion object {
        val diffUtilItemCallback: DiffUtil.ItemCallback<ListsUIModel> =
            object : DiffUtil.ItemCallback<ListsUIModel>() {
                // Rows match by id; contents are compared with equals, so any changed field
                // triggers a rebind.
                override fun areItemsTheSame(oldItem: ListsUIModel, newItem: ListsUIModel): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: ListsUIModel,
                    newItem: ListsUIModel
                ): Boolean =
                    oldItem == newItem
            }
    }
}
