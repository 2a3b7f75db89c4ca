/*
 * Shows a wallet screen made of a balance text and a paged transaction list, both fed by
 * AccountViewModel LiveData. onViewCreated sets up the toolbar, attaches the adapter, starts
 * observing, installs the layout manager and endless-scroll listener, then requests the first page
 * with getWalletTransactions(true). Later pages come from the scroll listener, and reCallApi
 * repeats the first-page request. A Boolean LiveData swaps the list for an empty-state layout.
 */
package com.privadex.daltalor.features.main.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentWalletBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.account.AccountViewModel
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : BaseFragment<FragmentWalletBinding, AccountViewModel>() {
    private val accountViewModel: AccountViewModel by viewModel()
    override fun getViewModel(): AccountViewModel = accountViewModel
    override fun inflate(inflater: LayoutInflater): FragmentWalletBinding =
        FragmentWalletBinding.inflate(inflater)
    /**
     * Lazy, so it is built on first use and reads currentLanguage only once for the fragment's
     * lifetime, not once per view.
     */
    private val transactionsAdapter: TransactionsAdapter by lazy {
        TransactionsAdapter(accountViewModel.currentLanguage)
    }

    private fun handleWalletBalanceResult(result: String) {
        binding.tvWalletAmount.text = result
    }

    /**
     * Same name as the String handler, so Kotlin overload resolution sends the list-typed LiveData
     * here and the adapter's contents are replaced by submitList.
     */
    private fun handleWalletBalanceResult(result: List<TransactionItemUiModel>) {
        transactionsAdapter.submitList(result)
    }

    private fun observeOnLiveData() {
        // Bound to viewLifecycleOwner so delivery stops when the view is destroyed and handlers
        // never touch a stale binding.
        accountViewModel.walletBalanceObserver.observe(viewLifecycleOwner, Observer {
            handleWalletBalanceResult(it)
        })

        accountViewModel.transactionsListObserver.observe(viewLifecycleOwner, Observer {
            handleWalletBalanceResult(it)
        })
        accountViewModel.emptyTransactionsObserver.observe(viewLifecycleOwner, Observer {
            handleEmptyTransactionsResult(it)
        })
    }

    private fun setUpRecyclerVIew() {
        binding.rvTransactionsList.adapter = transactionsAdapter
    }


    /**
     * The two branches keep exactly one of the list and the empty layout visible.
     */
    private fun handleEmptyTransactionsResult(result: Boolean) {
        if (result) {
            binding.rvTransactionsList.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            binding.rvTransactionsList.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.let {
            // Only a MainActivity host gets this toolbar as its action bar, and under any other
            // host the toolbar is left unattached.
            it.setSupportActionBar(binding.toolbarWallet.toolbar)
        }
        binding.toolbarWallet.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding.toolbarWallet.tvTitle.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space, so the title's position does not
        // shift.
        binding.toolbarWallet.ivSearch.visibility = View.INVISIBLE
        binding.toolbarWallet.tvTitle.text = getString(R.string.wallet)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it before the view goes stops
        // the old RecyclerView from staying reachable.
        binding.rvTransactionsList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setUpRecyclerVIew()
        observeOnLiveData()
        handleLoadMore()
        // Runs after observers are registered, so the first results reach the UI.
        accountViewModel.getWalletTransactions(true)
    }

    override fun reCallApi() {
        accountViewModel.getWalletTransactions(true)
    }

    private fun handleLoadMore() {
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(requireContext());
        binding.rvTransactionsList.layoutManager = linearLayoutManager
        binding.rvTransactionsList.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Passes neither page nor totalItemsCount and omits the true flag that the
                // first-page calls use.
                accountViewModel.getWalletTransactions()
            }

            override fun onScrollChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScroll() {
            }
        })
    }
}
