/*
 * Shows the products the user asked to be notified about, as a two-column grid fed by view states
 * from the view model. onViewCreated sets up the toolbar, then the grid, then starts collecting
 * states, then wires the retry button. The Initial state asks the view model for the products.
 * Loading shows a white overlay, and DataLoaded submits the list to the shared productsAdapter.
 * Empty and Error hide the grid, and Error also shows a retry layout. Loading flags and
 * add-to-cart results from the base class are passed back into the view model.
 */
package com.privadex.daltalor.features.main.notifymeproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.FragmentNotifyMeProductsBinding
import com.privadex.daltalor.features.common.products.BaseProductsFragment
import com.privadex.daltalor.features.main.MainActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotifyMeProductsFragment :
    BaseProductsFragment<FragmentNotifyMeProductsBinding, NotifyMeProductsViewModel>() {


    /**
     * Resolved lazily through Koin.
     */
    override val viewModel: NotifyMeProductsViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater): FragmentNotifyMeProductsBinding {
        return FragmentNotifyMeProductsBinding.inflate(inflater)
    }

    /**
     * The grid gets its layout manager and adapter before collection starts, so the first
     * DataLoaded list goes to an adapter already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setUpProductsRecyclerView()
        handleViewStates()
        addViewsListener()
    }


    /**
     * The cast requires the host to be MainActivity, otherwise it throws ClassCastException. The
     * host's previous action bar reference is cleared before this fragment's toolbar is installed.
     */
    private fun setupToolbar() = binding.run {
        (activity as MainActivity).run {
            clearActionBarReference()
            notifyMeToolbar.run {
                appbarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
                tvTitle.isVisible = true
                ivSearch.isVisible = false
                tvSecondTitle.isVisible = false
                tvTitle.text = this@NotifyMeProductsFragment.getString(R.string.notify_me_title)

                setSupportActionBar(toolbar)

                supportActionBar?.setDisplayHomeAsUpEnabled(true)

                supportActionBar?.`setHomeAsUpIndicator$1`()
            }


        }
    }

    /**
     * The base class's loading flag is forwarded to the view model instead of being shown here.
     */
    override fun handleLoading(result: Boolean) {
        viewModel.setIsLoading(result)
    }

    /**
     * The view model is updated with the Int and Double from the pair before the base class
     * handles the same result.
     */
    override fun handleAddToCartResult(result: Pair<Int, Double>) {
        viewModel.updateProductQuantity(result.first, result.second)
        super.handleAddToCartResult(result)
    }


    /**
     * repeatOnLifecycle stops collecting when the view drops below STARTED and starts a fresh
     * collection when it returns.
     */
    private fun handleViewStates() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.productsListObserver.collect {
                when (it) {
                    is NotifyMeViewStates.DataLoaded -> {
                        hideWhiteLoading()
                        binding.run {
                            errorLayout.root.isVisible = false
                            rvProducts.isVisible = true
                        }
                        productsAdapter.submitList(it.productsList)
                    }

                    is NotifyMeViewStates.Empty -> {
                        hideWhiteLoading()
                        binding.run {
                            errorLayout.root.isVisible = false
                            // Empty hides both the error layout and the grid, and no other view is
                            // shown for this state here.
                            rvProducts.isGone = true
                        }
                    }

                    is NotifyMeViewStates.Error -> {
                        hideWhiteLoading()
                        binding.run {
                            errorLayout.root.isVisible = true
                            rvProducts.isGone = true
                        }
                    }

                    is NotifyMeViewStates.Initial -> viewModel.getNotifyMeProducts()

                    is NotifyMeViewStates.Loading -> {

                        // The grid stays visible under the overlay, so rows already shown stay on
                        // screen while loading.
                        showWhiteLoading()
                        binding.run {
                            errorLayout.root.isVisible = false
                            rvProducts.isVisible = true
                        }
                    }

                }
            }
        }

    }

    /**
     * Makes the same request as the retry button, for callers in the base class.
     */
    override fun reCallApi() {
        viewModel.getNotifyMeProducts()
    }

    private fun setUpProductsRecyclerView() = binding.run {
        // The 2 sets two columns per row.
        rvProducts.layoutManager =
            GridLayoutManager(requireContext(), 2)
        rvProducts.itemAnimator = null
        rvProducts.itemAnimator?.changeDuration = 0
        rvProducts.adapter = productsAdapter

    }

    private fun addViewsListener() = binding.run {
        errorLayout.btTryAgain.setOnClickListener {
            viewModel.getNotifyMeProducts()
        }
    }


}
