/*
 * Shows search keyword suggestions in a RecyclerView list and reports a tapped suggestion through
 * the constructor callback. Each row shows the suggestion's highlighted text, parsed as HTML so
 * that its markup becomes styled text. The list is diffed by ListAdapter using the comparer in the
 * companion object, which matches rows by keyword and then compares whole models.
 */
package com.daltalor.daltalor.features.productsearch.adapters

import android.os.Build
import android.text.Html
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemSuggestionSearchBinding
import com.privadex.daltalor.features.productsearch.models.AlgoliaSuggestionsModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import timber.log.Timber

class AlgoliaSuggestionsResultsAdapter(
    private val searchKeywordSelected: (selectedAlgoliaSuggestionsModel: AlgoliaSuggestionsModel) -> Unit
) : ListAdapter<AlgoliaSuggestionsModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolderLinear(val binding: ItemSuggestionSearchBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<AlgoliaSuggestionsModel>() {
                override fun areItemsTheSame(
                    oldItem: AlgoliaSuggestionsModel,
                    newItem: AlgoliaSuggestionsModel
                ): Boolean {
                    // Rows are matched by keyword, so a new highlight for the same keyword updates
                    // the existing row instead of removing and inserting one.
                    return oldItem.keyword == newItem.keyword
                }

                override fun areContentsTheSame(
                    oldItem: AlgoliaSuggestionsModel,
                    newItem: AlgoliaSuggestionsModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ViewHolderLinear(
        ItemSuggestionSearchBinding.inflate(parent.layoutInflater, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { algoliaSuggestionsModel ->
            (holder as ViewHolderLinear).apply {
                Timber.d("suggest_search==${algoliaSuggestionsModel.highlighted}")
                // A null highlight sets the text to null, which clears text left over from a
                // recycled row.
                binding.tvSearchResultTxt?.text = algoliaSuggestionsModel.highlighted?.let {
                    // On API 24 and later the flag-taking overload is used; older versions only
                    // have the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(it)
                    }
                }
                // The listener is replaced on every bind, so a recycled row reports its current
                // model rather than an earlier one.
                itemView.setOnClickListener {
                    searchKeywordSelected(algoliaSuggestionsModel)
                }
            }
        }
    }
}
