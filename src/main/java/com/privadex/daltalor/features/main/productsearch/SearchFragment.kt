/*
 * Runs a product search screen. On view creation it requests search info from the view model, sets
 * up three lists (recent, popular and suggestions) and watches the search field. Non-blank typing
 * hides the recent/popular block and asks the view model for suggestions, which come back through
 * LiveData and go to the suggestion adapter. A tapped item or an IME search action passes the
 * query, together with orderId, orderType and idsList from the navigation args, to
 * MainActivity.openProductSearchResultsScreen.
 */
package com.privadex.daltalor.features.main.productsearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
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
import com.privadex.daltalor.features.main.productsearch.adapters.AlgoliaSuggestionsResultsAdapter
import com.privadex.daltalor.features.main.productsearch.adapters.PopularSearchResultsAdapter
import com.privadex.daltalor.features.main.productsearch.adapters.RecentSearchResultsAdapter
import com.privadex.daltalor.features.main.productsearch.models.AlgoliaSuggestionsModel
import com.privadex.daltalor.utils.extensions.disableEmoji
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchFragment :
    BaseFragment<FragmentSearchBinding, ProductsSearchViewModel>() {

    override val viewModel: ProductsSearchViewModel by viewModel<ProductsSearchViewModel>()
    /**
     * Same instance as viewModel, so both names refer to one view model.
     */
    private val searchViewModel: ProductsSearchViewModel get() = viewModel

    /**
     * orderId, orderType and idsList are passed on unchanged by every route to the results screen.
     */
    val args by navArgs<SearchFragmentArgs>()

    /**
     * A tapped recent entry first puts its key in the search box, then opens results with that key
     * and its id.
     */
    private val recentSearchResultsAdapter: RecentSearchResultsAdapter by lazy {
        RecentSearchResultsAdapter {
            binding.etSearch.setText(it.key)
            (activity as MainActivity).openProductSearchResultsScreen(it.key, it.id, args.orderId, args.orderType, args.idsList)
        }
    }
    private val popularSearchResultsAdapter: PopularSearchResultsAdapter by lazy {
        PopularSearchResultsAdapter {
            binding.etSearch.setText(it.key)
            (activity as MainActivity).openProductSearchResultsScreen(it.key, it.id, args.orderId, args.orderType, args.idsList)
        }
    }
    /**
     * A tapped suggestion passes highlighted as the query and keyword in the id position, both
     * asserted non-null, and, unlike the other two adapters, leaves the search box text unchanged.
     */
    private val suggestionsResultsAdapter: AlgoliaSuggestionsResultsAdapter by lazy {
        AlgoliaSuggestionsResultsAdapter {
            (activity as MainActivity).openProductSearchResultsScreen(
                it.highlighted!!,
                it.keyword!!
                ,args.orderId, args.orderType, args.idsList)
        }
    }

    /**
     * Used only to submit an empty list to the suggestion adapter when the query becomes blank.
     */
    private val result: MutableList<AlgoliaSuggestionsModel> = mutableListOf()

    override fun inflate(inflater: LayoutInflater): FragmentSearchBinding =
        FragmentSearchBinding.inflate(inflater)

    /**
     * Search info is requested before the observers are registered, which still works because
     * LiveData delivers its latest value when an observer attaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableEmojiInTitle()
        viewModel.getSearchInfo()
        setUpRecyclerViews()
        addListenersToViews()
        observeOnLiveData()
    }

    /**
     * Retries by requesting the search info again; the result arrives through the same observer.
     */
    override fun reCallApi() {
        viewModel.getSearchInfo()
    }



    private fun addListenersToViews() {
        binding.btBarCodeSearch.setOnClickListener {
            navigateWithAnimation(R.id.actionToBarCodeScanner)
        }

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed text is checked and sent, so "  shoes " searches "shoes", while blank
                // input opens nothing but still returns true, consuming the search action.
                if (binding.etSearch.text?.trim()?.isNotEmpty() == true)
                    (activity as MainActivity).openProductSearchResultsScreen(binding.etSearch.text?.trim().toString(),
                        null,
                        args.orderId,
                        args.orderType,
                        args.idsList)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.tvCancel.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Null or whitespace-only text brings back recent/popular and empties and hides
                // the suggestion list.
                if (p0?.trim().isNullOrEmpty()) {
                    showPopularRecentViews(true)
                    result.clear()
                    suggestionsResultsAdapter.submitList(result)
                    binding.rvSuggestion.adapter = suggestionsResultsAdapter
                    binding.rvSuggestion.visibility = View.GONE
                } else {
                    showPopularRecentViews(false)
                    // Every change to non-blank text sends a request, using the untrimmed text.
                    searchViewModel.getAlgoliaSuggestionResults(p0.toString())

                }

            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        binding.tvClear.setOnClickListener {
            searchViewModel.clearSearchHistory()
        }
    }

    private fun disableEmojiInTitle() {
        binding.etSearch.disableEmoji()
    }
    /**
     * The adapter receives null and then the new list. A non-empty result shows the suggestions
     * and hides recent/popular, while an empty one only hides the suggestions.
     */
    private fun handleAlgoliaSuggestionResults(result: List<AlgoliaSuggestionsModel>) {
        Timber.d("suggested_recycler==Yes")
        suggestionsResultsAdapter.submitList(null)
        suggestionsResultsAdapter.submitList(result)

        if (result.isNotEmpty()) {
            binding.rvSuggestion.visibility = View.VISIBLE
            showPopularRecentViews(false)
        } else binding.rvSuggestion.visibility = View.GONE
        suggestionsResultsAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                binding.rvResentSearch.scrollToPosition(0)
            }
        })

    }

    /**
     * A null list is treated like an empty one: its header (and, for history, the clear button) is
     * hidden.
     */
    private fun handleSearchInfoResult(result: SearchInfoUIModel) {

        binding.tvRecentSearchTxt.visibility =
            if (result.historyList?.isNotEmpty() == true) View.VISIBLE
            else View.GONE
        binding.tvClear.visibility =
            if (result.historyList?.isNotEmpty() == true) View.VISIBLE
            else View.GONE
        recentSearchResultsAdapter.submitList(result.historyList)

        binding.tvPopularSearchTxt.visibility =
            if (result.mostPopularList?.isNotEmpty() == true) View.VISIBLE
            else View.GONE
        popularSearchResultsAdapter.submitList(result.mostPopularList)

    }

    /**
     * Bound to viewLifecycleOwner, so the callbacks stop when the view is destroyed and touch
     * binding only while it exists.
     */
    private fun observeOnLiveData() {
        searchViewModel.searchInfoObserver.observe(viewLifecycleOwner, ::handleSearchInfoResult)
        searchViewModel.suggestionResultsObserver.observe(viewLifecycleOwner, ::handleAlgoliaSuggestionResults)
    }

    private fun setUpRecyclerViews() {
        binding.rvResentSearch.layoutManager = LinearLayoutManager(requireContext())
        binding.rvResentSearch.adapter = recentSearchResultsAdapter

        // Popular entries flow left to right in rows, starting from the left edge.
        val layoutManager = FlexboxLayoutManager(activity).apply {
            this.flexDirection = FlexDirection.ROW//set horizontal direction
            this.justifyContent =
                JustifyContent.FLEX_START //set justify direction here
        }
        binding.rvPopularSearch.layoutManager = layoutManager
        binding.rvPopularSearch.adapter = popularSearchResultsAdapter

        binding.rvSuggestion.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSuggestion.adapter = suggestionsResultsAdapter
    }

    private fun showPopularRecentViews(show: Boolean) {
        binding.layoutRecentPopular.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The adapters are detached from all three RecyclerViews before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        binding.rvPopularSearch.adapter = null
        binding.rvSuggestion.adapter = null
        binding.rvResentSearch.adapter = null
        super.onDestroyView()
    }
}
