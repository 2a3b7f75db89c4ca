/*
 * Shows the wallet screen, with a balance and a scrolling transaction list, all fed from
 * AccountViewModel. onViewCreated sets up the toolbar, attaches the adapter and layout manager,
 * and subscribes three observers to view handlers. It then requests the first transactions, and
 * the scroll listener's onLoadMore requests more. The handlers only write to views, so the view
 * model decides what is shown.
 */
package com.privadex.daltalor.features.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentWalletBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : BaseFragment<FragmentWalletBinding, AccountViewModel>() {
    override val viewModel by viewModel<AccountViewModel>()
    /**
     * Built lazily on first use and held by the fragment, so it outlives each view; the language
     * value is read once, at creation.
     */
    private val transactionsAdapter by lazy {
        TransactionsAdapter(viewModel.getSyncedLanguageUseCase())
    }
    override fun inflate(inflater: LayoutInflater): FragmentWalletBinding {
        return FragmentWalletBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView be released while the fragment
        // keeps the adapter.
        binding?.rvTransactionsList?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        val toolbar = binding?.toolbarWallet?.toolbar
        (activity as? MainActivity)?.setSupportActionBar(toolbar)
        binding?.toolbarWallet?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding?.toolbarWallet?.tvTitle?.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, still reserves the icon's space in the toolbar layout.
        binding?.toolbarWallet?.ivSearch?.visibility = View.INVISIBLE
        binding?.toolbarWallet?.tvTitle?.text = getString(R.string.res_wallet)

        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        binding?.rvTransactionsList?.adapter = transactionsAdapter

        // Setup observers
        viewModel.walletBalanceObserver.observe(viewLifecycleOwner, ::handleWalletBalanceResult)
        // The method reference resolves to the list overload because this observer emits
        // transaction lists.
        viewModel.transactionsListObserver.observe(viewLifecycleOwner, ::handleWalletBalanceResult)
        viewModel.emptyTransactionsObserver.observe(viewLifecycleOwner, ::handleEmptyTransactionsResult)
 // One manager instance goes to both the RecyclerView and the scroll listener, so the listener
 // reads positions of the list actually shown.
 val linearLayoutManager = LinearLayoutManager(requireContext())
        binding?.rvTransactionsList?.layoutManager = linearLayoutManager

        binding?.rvTransactionsList?.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore() {
                viewModel.getWalletTransactions(false)
            }
        })
        // The first request passes true, and later requests triggered by scrolling pass false.
        viewModel.getWalletTransactions(true)


    }
    private fun handleWalletBalanceResult(walletAmount: String) {
        // The style lambda copies the surrounding Compose text style and changes only its size, to
        // 22sp.
        binding?.cvWalletAmount?.render (
            price = walletAmount,
            textStyleProvider = {
                LocalTextStyle.current.copy(fontSize = 22.sp)

            }
        )

    }

    private fun handleWalletBalanceResult(list: List<TransactionItemUiModel>) {
        transactionsAdapter.submitList(list)
    }
    private fun handleEmptyTransactionsResult(isListEmpty: Boolean) {
        // Both views are set on every call, so an emptied list hides the RecyclerView and a
        // refilled one shows it again.
        when {
            isListEmpty -> {
                binding?.rvTransactionsList?.visibility = View.GONE
                binding?.layoutEmpty?.visibility = View.VISIBLE
            }
            else -> {
                binding?.rvTransactionsList?.visibility = View.VISIBLE
                binding?.layoutEmpty?.visibility = View.GONE
            }
        }
    }
}
