/*
 * Shows recent search history entries in a RecyclerView list. Each row displays the entry's key
 * and reports taps back through the callback passed to the constructor. ListAdapter diffs each
 * submitted list with the companion callback: entries with the same id count as the same row, and
 * data-class equality decides whether that row must be rebound. onCreateViewHolder inflates one
 * row binding, and onBindViewHolder hands the item to that holder.
 */
package com.privadex.daltalor.features.main.productsearch.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemRecentSearchBinding
import com.privadex.daltalor.features.main.productsearch.RecentSearchHistoryUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class RecentSearchResultsAdapter(
    private val searchKeywordSelected: (RecentSearchHistoryUIModel) -> Unit
) :
    ListAdapter<RecentSearchHistoryUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<RecentSearchHistoryUIModel>() {
            override fun areContentsTheSame(
                oldItem: RecentSearchHistoryUIModel,
                newItem: RecentSearchHistoryUIModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: RecentSearchHistoryUIModel,
                newItem: RecentSearchHistoryUIModel
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever builds ViewHolderLinear. A null item
        // is skipped and leaves the row as it was.
        item?.let { (holder as ViewHolderLinear).bindItem(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLinearBinding =
            ItemRecentSearchBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolderLinear(itemLinearBinding)
    }

    inner class ViewHolderLinear(private val binding: ItemRecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(recentSearchHistoryUIModel: RecentSearchHistoryUIModel) {
            binding.tvSearchResultTxt.text = recentSearchHistoryUIModel.key
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now rather than the one it showed before.
            itemView.setOnClickListener {
                searchKeywordSelected.invoke(recentSearchHistoryUIModel)
            }
        }
    }
}
