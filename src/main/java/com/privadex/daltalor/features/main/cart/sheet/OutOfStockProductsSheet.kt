/*
 * Shows a bottom sheet that lists the out-of-stock products passed to its constructor, with their
 * count in the header, and lets the user mark or unmark each one as a favorite. Favorite clicks in
 * the adapter go to ProductMainActionsViewModel. Its success results are copied back into the
 * adapter's current list, and its loading state is passed on to CartViewModel. onViewCreated sets
 * the header and submits the first list before it starts observing, so any result lands on a list
 * that is already there.
 */
package com.privadex.daltalor.features.main.cart.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetOutOfStockProductsBinding
import com.privadex.daltalor.features.main.cart.CartViewModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class OutOfStockProductsSheet(
        private val comeOrderDetails: Boolean = false,
        private val outOfStockProductsList: List<ProductUIModel> = emptyList(),
) : BaseRoundCornerBottomSheetDialogFragment<SheetOutOfStockProductsBinding, CartViewModel>() {
    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetOutOfStockProductsBinding {
        return SheetOutOfStockProductsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data it
        // was shown with is gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Hands the base class the sheet's CartViewModel, the same instance that receives the loading
     * state below.
     */
    override fun getViewModel(): CartViewModel {
        return cartViewModel
    }

    private val cartViewModel: CartViewModel by viewModel()

    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()

    /**
     * Built on first use, in setUpAdapter, so scalesGroups is read once at that moment. The click
     * handler picks remove or add from the product's current isFavorite flag.
     */
    private val outOfStockProductsAdapter: OutOfStockProductsAdapter by lazy {
        OutOfStockProductsAdapter(
            isInCart = comeOrderDetails,
            productScalesList = cartViewModel.scalesGroups,
            onProductFavoriteClicked = { product ->
                if (product.isFavorite)
                    productMainActionsViewModel.removeProductFromFavorites(product.id, product.cartProductQuantity, product.isAddedToList)
                else
                    productMainActionsViewModel.addProductToFavorite(product.id, product.cartProductQuantity, product.isAddedToList)
            },
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillViewWithData()
        setUpAdapter()
        addListenersToViews()
        observeOnLiveData()
    }

    private fun addListenersToViews() {
        binding.viewDismiss.setOnClickListener {
            dismiss()
        }
    }

    private fun fillViewWithData() {
        // The count comes from the constructor list, not the adapter: three products fill the
        // string with "3", and it does not change when favorites update.
        binding.tvOutOfStockTxt.text = getString(R.string.out_of_stock_product_same, outOfStockProductsList.size.toString())
    }

    private fun observeOnLiveData() {
        // Observers are bound to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed. Each emission is destructured into a success flag and a product id.
        productMainActionsViewModel.favoriteObserver.observe(viewLifecycleOwner) { (success, productId) ->
            handleFavoriteResult(success to productId)
        }
        productMainActionsViewModel.notFavoriteObserver.observe(viewLifecycleOwner) { (success, productId) ->
            handleNotFavoriteResult(success to productId)
        }
        productMainActionsViewModel.loading.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
    }

    private fun setUpAdapter() {
        binding.rvProducts.adapter = outOfStockProductsAdapter
        outOfStockProductsAdapter.submitList(
            outOfStockProductsList
        )
    }

    /**
     * On failure the list is left as it is. For ids 5 and 7 and a result of (true, 7), only item 7
     * becomes a favorite. Every other item is copied as it is, so the adapter receives a fresh
     * list to diff.
     */
    private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) {
            val updatedList = outOfStockProductsAdapter.currentList.map {
                if (it.id == result.second)
                    it.copy(isFavorite = true)
                else it.copy()
            }
            outOfStockProductsAdapter.submitList(updatedList)
        }
    }

    /**
     * Mirrors handleFavoriteResult, but clears isFavorite on the matching id.
     */
    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) {
            val updatedList = outOfStockProductsAdapter.currentList.map {
                if (it.id == result.second)
                    it.copy(isFavorite = false)
                else it.copy()
            }
            outOfStockProductsAdapter.submitList(updatedList)
        }
    }

    private fun handleLoading(result: Boolean) {
        cartViewModel.setIsLoading(result)
    }
}
