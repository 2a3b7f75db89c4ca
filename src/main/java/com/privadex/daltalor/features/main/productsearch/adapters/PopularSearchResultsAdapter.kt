/*
 * Lists popular search terms in a RecyclerView and passes the tapped term to the constructor
 * callback. Submitted lists are diffed through the companion callback. onCreateViewHolder inflates
 * a row from ItemPopularSearchBinding, and bindItem shows the term's key and sets the click
 * handler.
 */
package com.privadex.daltalor.features.main.productsearch.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemPopularSearchBinding
import com.privadex.daltalor.features.main.productsearch.SearchMostPopularUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class PopularSearchResultsAdapter(
    private val searchKeywordSelected: (SearchMostPopularUIModel) -> Unit,
) :
    ListAdapter<SearchMostPopularUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<SearchMostPopularUIModel>() {
            override fun areContentsTheSame(
                oldItem: SearchMostPopularUIModel,
                newItem: SearchMostPopularUIModel
            ): Boolean {
                return oldItem == newItem
            }

            // Rows are matched by id. SearchMostPopularUIModel is a data class, so the contents
            // check compares both id and key, and a term whose key changes under the same id is
            // rebound in place.
            override fun areItemsTheSame(
                oldItem: SearchMostPopularUIModel,
                newItem: SearchMostPopularUIModel
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ViewHolderLinear.
        getItem(position)?.let {
            (holder as ViewHolderLinear).bindItem(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemPopularSearchBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolderLinear(binding)
    }

    inner class ViewHolderLinear(private val binding: ItemPopularSearchBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bindItem(searchMostPopularUIModel: SearchMostPopularUIModel) = with(binding) {
            searchMostPopularUIModel.let {
                binding.tvSearchResultTxt.text = it.key
                // This is set again on every bind, so a recycled row calls back with the term it
                // now shows.
                itemView.setOnClickListener {
                    searchKeywordSelected.invoke(searchMostPopularUIModel)
                }
            }
        }
    }

}
