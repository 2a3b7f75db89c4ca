/*
 * A search screen that shows recent and popular searches while the box is blank, and shows
 * suggestions from the view model once the user types. Each text change calls
 * getAlgoliaSuggestions, and the answer comes back through suggestionResultsObserver into the
 * suggestions adapter. getSearchInfo fills the recent and popular lists through
 * searchInfoObserver. Every path that picks a term (a recent, popular or suggestion tap, or the
 * keyboard search action) calls MainActivity.openProductSearchResultsScreen and passes the
 * navigation args orderId, orderType and idsList through unchanged.
 */
package com.privadex.daltalor.features.productsearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentSearchBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.productsearch.adapters.PopularSearchResultsAdapter
import com.privadex.daltalor.features.productsearch.adapters.RecentSearchResultsAdapter
import com.privadex.daltalor.features.productsearch.models.AlgoliaSuggestionsModel
import com.privadex.daltalor.utils.extensions.EditTextInputFilter
import com.daltalor.daltalor.features.productsearch.adapters.AlgoliaSuggestionsResultsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchFragment : BaseFragment<FragmentSearchBinding, ProductsSearchViewModel>() {
    override val viewModel: ProductsSearchViewModel by viewModel()

    val args: SearchFragmentArgs by navArgs()

    override fun inflate(inflater: LayoutInflater): FragmentSearchBinding =
        FragmentSearchBinding.inflate(inflater)

    /**
     * The lazy adapters live as long as the fragment, but the views are rebuilt, so adapters are
     * detached here. The observer is unregistered because onViewCreated registers it again, and
     * RecyclerView throws if the same observer is registered twice.
     */
    override fun onDestroyView() {
        binding?.rvPopularSearch?.adapter = null
        binding?.rvSuggestion?.adapter = null
        binding?.rvResentSearch?.adapter = null
        suggestionsResultsAdapter.unregisterAdapterDataObserver(suggestionsScrollObserver)

        super.onDestroyView()
    }

    /**
     * A tap writes the entry's key into the search box. That fires the TextWatcher below, which
     * hides the recent and popular panels and requests suggestions. The tap then opens results
     * with the entry's key and id.
     */
    private val recentSearchResultsAdapter by lazy {
        RecentSearchResultsAdapter({
            binding?.etSearch?.setText(it.key)
            (activity as MainActivity).openProductSearchResultsScreen(
                it.key,
                it.id,
                args.orderId,
                args.orderType,
                args.idsList
            )
        })
    }
    private val popularSearchResultsAdapter by lazy {
        PopularSearchResultsAdapter({
            binding?.etSearch?.setText(it.key)
            (activity as MainActivity).openProductSearchResultsScreen(
                it.key,
                it.id,
                args.orderId,
                args.orderType,
                args.idsList
            )
        })
    }
    /**
     * The suggestion's highlighted value goes in as the search text and its keyword as the second
     * argument. Both are force-unwrapped, so a null in either throws on tap.
     */
    val suggestionsResultsAdapter by lazy {
        AlgoliaSuggestionsResultsAdapter({
            (activity as MainActivity).openProductSearchResultsScreen(
                it.highlighted!!,
                it.keyword!!,
                args.orderId,
                args.orderType,
                args.idsList
            )
        })
    }
    /**
     * This list is kept empty and submitted whenever the search box becomes blank, clearing the
     * suggestions.
     */
    private val result = arrayListOf<AlgoliaSuggestionsModel>()
    private val suggestionsScrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            binding?.rvResentSearch?.scrollToPosition(0)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.etSearch?.filters = arrayOf(EditTextInputFilter(2))

        // This requests the history and popular lists, and the answer is handled by
        // searchInfoObserver further down.
        viewModel.getSearchInfo()

        binding?.rvResentSearch?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvResentSearch?.adapter = recentSearchResultsAdapter

        // Popular terms are laid out in rows from left to right, each row starting at its line
        // start, instead of in a single column.
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        binding?.rvPopularSearch?.layoutManager = layoutManager
        binding?.rvPopularSearch?.adapter = popularSearchResultsAdapter

        binding?.rvSuggestion?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvSuggestion?.adapter = suggestionsResultsAdapter
        suggestionsResultsAdapter.registerAdapterDataObserver(suggestionsScrollObserver)

        binding?.btBarCodeSearch?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.fragmentBarcodeScanner, null)
        }
        // Only the IME search action is consumed, so the method returns true for it and false for
        // any other action. Blank or whitespace-only text opens nothing but still consumes the
        // action. Typed queries send an empty id, while list taps send the item's id.
        binding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding?.etSearch?.text?.trim()?.isNotEmpty() == true) {
                    (activity as MainActivity).openProductSearchResultsScreen(
                        binding?.etSearch?.text?.trim()?.toString() ?: "",
                        "",
                        args.orderId,
                        args.orderType,
                        args.idsList
                    )
                }
                true
            } else {
                false
            }
        }
        binding?.tvCancel?.setOnClickListener {
            navigator.popBackStack()
        }
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any non-blank change hides the panels and requests suggestions for the untrimmed
            // text, so typing "ab" issues two requests, for "a" and then "ab". Blank text restores
            // the panels and hides the suggestion list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.trim()?.isNotEmpty() == true) {
                    showPopularRecentViews(false)
                    viewModel.getAlgoliaSuggestions(s.toString())
                } else {
                    showPopularRecentViews(true)
                    result.clear()
                    suggestionsResultsAdapter.submitList(result)
                    binding?.rvSuggestion?.adapter = suggestionsResultsAdapter
                    binding?.rvSuggestion?.visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding?.tvClear?.setOnClickListener { viewModel.clearSearchHistory() }

        // Each header and the Clear button appear only when their list has items, and a null list
        // counts as empty through orEmpty.
        viewModel.searchInfoObserver.observe(viewLifecycleOwner) {
            binding?.tvRecentSearchTxt?.visibility =
                if (it.historyList.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
            binding?.tvClear?.visibility =
                if (it.historyList.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
            recentSearchResultsAdapter.submitList(it.historyList)
            binding?.tvPopularSearchTxt?.visibility =
                if (it.mostPopularList.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
            popularSearchResultsAdapter.submitList(it.mostPopularList)
        }

        viewModel.suggestionResultsObserver.observe(viewLifecycleOwner) {
            Timber.d("suggested_recycler==Yes")
            // Submitting null first clears the adapter at once, so the new list is inserted whole
            // instead of being diffed against the old suggestions.
            suggestionsResultsAdapter.submitList(null)
            suggestionsResultsAdapter.submitList(it)
            if (it.isNotEmpty()) {
                binding?.rvSuggestion?.visibility = View.VISIBLE
                showPopularRecentViews(false)
            } else {
                binding?.rvSuggestion?.visibility = View.GONE
            }

        }

    }

    /**
     * One container holds both the recent and the popular sections, so this single call shows or
     * hides them together.
     */
    fun showPopularRecentViews(show: Boolean) {
        binding?.layoutRecentPopular?.isVisible = show
    }
}
