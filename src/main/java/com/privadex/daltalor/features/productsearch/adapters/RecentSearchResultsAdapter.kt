/*
 * Lists recent search history entries and hands the tapped entry to the constructor callback. Each
 * submitted list is diffed off the main thread with the companion callback. onCreateViewHolder
 * inflates a row, and onBindViewHolder puts the entry's key in it and wires the click.
 */
package com.privadex.daltalor.features.productsearch.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemRecentSearchBinding
import com.privadex.daltalor.features.productsearch.RecentSearchHistoryUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class RecentSearchResultsAdapter(
    private val searchKeywordSelected: (RecentSearchHistoryUIModel) -> Unit,
) : ListAdapter<RecentSearchHistoryUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecentSearchBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolderLinear(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val searchItem = getItem(position)

        if (searchItem != null) {
            // This cast cannot fail, since onCreateViewHolder only ever builds ViewHolderLinear.
            val holderLinear = holder as ViewHolderLinear
            // If the binding's text view is null the key is skipped, but the click listener below
            // is still set.
            holderLinear.binding.tvSearchResultTxt?.text = searchItem.key
            // Set again on every bind, so a reused row never reports the entry it displayed
            // before.
            holderLinear.itemView.setOnClickListener {
                searchKeywordSelected(searchItem)
            }
        }
    }

    inner class ViewHolderLinear(
        val binding: ItemRecentSearchBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<RecentSearchHistoryUIModel>() {
            override fun areContentsTheSame(
                oldItem: RecentSearchHistoryUIModel,
                newItem: RecentSearchHistoryUIModel,
            ) = oldItem == newItem

            // Identity is the id alone, and full equality decides whether a kept row is redrawn.
            override fun areItemsTheSame(
                oldItem: RecentSearchHistoryUIModel,
                newItem: RecentSearchHistoryUIModel,
            ) = oldItem.id == newItem.id
        }
    }
}
