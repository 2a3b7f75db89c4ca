/*
 * Shows lists as rows with a title and a product count, handing the tapped row's ListsUIModel to
 * the constructor's callback; updates go through ListAdapter with an id-based diff.
 */
package com.privadex.daltalor.features.main.lists.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemListBinding
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class ListsAdapter(private val itemList: (model: ListsUIModel) -> Unit) :
    ListAdapter<ListsUIModel, ListsAdapter.ViewHolder>(diffUtilItemCallback) {

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position and creates a new one for every other position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindItem(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(ItemListBinding.inflate(parent.layoutInflater, parent, false))
    }

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(private val binding: ItemListBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bindItem(list: ListsUIModel) {
            binding.apply {
                tvTitle.text = list.title
                // With productsCount 3 the text is "(3 " plus the R.string.products text plus ")";
                // the SuppressLint covers this concatenation.
                tvProductsCount.text =
                    "(${list.productsCount} ${itemView.context.getString(R.string.products)})"
            }
            // Replaced on each bind so a reused row reports its current item.
            itemView.setOnClickListener {
                itemList.invoke(list)
            }
        }

    }


    companion object {
        val diffUtilItemCallback: DiffUtil.ItemCallback<ListsUIModel> =
            object : DiffUtil.ItemCallback<ListsUIModel>() {
                // Same id means the same list; equals decides whether the row is rebound.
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
