/*
 * Shows a list of popular search terms and reports a tapped row through the constructor callback.
 * Submitted lists are diffed off the main thread using the companion callback. Each row built in
 * onCreateViewHolder is filled in onBindViewHolder with the item's key and a click listener.
 */
package com.privadex.daltalor.features.productsearch.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemPopularSearchBinding
import com.privadex.daltalor.features.productsearch.SearchMostPopularUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class PopularSearchResultsAdapter(
    private val searchKeywordSelected: (SearchMostPopularUIModel) -> Unit,
) : ListAdapter<SearchMostPopularUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPopularSearchBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolderLinear(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val searchItem = getItem(position)

        if (searchItem != null) {
            // The cast holds because onCreateViewHolder returns ViewHolderLinear for every
            // viewType.
            val holderLinear = holder as ViewHolderLinear
            holderLinear.binding.tvSearchResultTxt?.text = searchItem.key
            // The listener is replaced on each bind, so a recycled row reports the item it now
            // shows rather than its earlier one.
            holderLinear.itemView.setOnClickListener {
                searchKeywordSelected(searchItem)
            }
        }
    }

    inner class ViewHolderLinear(
        val binding: ItemPopularSearchBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<SearchMostPopularUIModel>() {
            override fun areContentsTheSame(
                oldItem: SearchMostPopularUIModel,
                newItem: SearchMostPopularUIModel,
            ) = oldItem == newItem

            // Rows match by id alone, and a matched row whose model differs by equals is rebound
            // in place instead of being removed and reinserted.
            override fun areItemsTheSame(
                oldItem: SearchMostPopularUIModel,
                newItem: SearchMostPopularUIModel,
            ) = oldItem.id == newItem.id
        }
    }
}
