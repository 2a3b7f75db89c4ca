/*
 * Shows search suggestions in a RecyclerView and passes the tapped one to the constructor
 * callback. Lists submitted to this ListAdapter are diffed with the companion callback.
 * onCreateViewHolder inflates a row, and bindItem shows the suggestion's highlighted text and sets
 * the click handler.
 */
package com.privadex.daltalor.features.main.productsearch.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemSuggestionSearchBinding
import com.privadex.daltalor.features.main.productsearch.models.AlgoliaSuggestionsModel
import com.privadex.daltalor.utils.extensions.fromHtml
import com.privadex.daltalor.utils.extensions.layoutInflater
import timber.log.Timber

class AlgoliaSuggestionsResultsAdapter(
    private val searchKeywordSelected: (AlgoliaSuggestionsModel) -> Unit
) :
    ListAdapter<AlgoliaSuggestionsModel, RecyclerView.ViewHolder>(
        diffUtilItemCallback
    ) {
    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<AlgoliaSuggestionsModel>() {
            override fun areContentsTheSame(
                oldItem: AlgoliaSuggestionsModel,
                newItem: AlgoliaSuggestionsModel
            ): Boolean {
                return oldItem == newItem
            }

            // Rows are matched by keyword. If a keyword is unchanged but its highlight differs,
            // the row is kept and only rebound, because equals then reports a change in content.
            override fun areItemsTheSame(
                oldItem: AlgoliaSuggestionsModel,
                newItem: AlgoliaSuggestionsModel
            ): Boolean {
                return oldItem.keyword == newItem.keyword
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
            ItemSuggestionSearchBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolderLinear(binding)
    }

    inner class ViewHolderLinear(private val binding: ItemSuggestionSearchBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bindItem(suggestionModel: AlgoliaSuggestionsModel) = with(binding) {
            suggestionModel.let{
                // Each bind replaces the previous listener, so a recycled row reports the
                // suggestion it now shows, not an earlier one.
                itemView.setOnClickListener {
                    searchKeywordSelected.invoke(suggestionModel)
                }
                Timber.d("suggest_search==${it.highlighted}")
                // A null highlight sets null text, which the TextView shows as empty.
                binding.tvSearchResultTxt.text = it.highlighted?.fromHtml()
            }
        }
    }

}
