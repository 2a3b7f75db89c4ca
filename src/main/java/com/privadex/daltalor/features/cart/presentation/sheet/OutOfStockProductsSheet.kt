/*
 * Shows a bottom sheet listing the out-of-stock cart products received as navigation arguments,
 * and lets the user add or remove each one as a favourite. Tapping the favourite control sends an
 * add or remove action to the view model. The view model's side effects, collected in
 * onViewCreated, then either open the login screen or resubmit the list with that product's
 * favourite flag changed.
 */
package com.privadex.daltalor.features.cart.presentation.sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetOutOfStockProductsBinding
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OutOfStockProductsSheet : BaseBottomSheetDialogFragment<SheetOutOfStockProductsBinding>() {

    private val navArgs: OutOfStockProductsSheetArgs by navArgs()

    override val viewModel: OutOfStockProductsViewModel by viewModel()

    /**
     * Lazy, so the adapter is first built in onViewCreated, where navArgs and the view model are
     * readable. The click picks the action from the product's current flag: a favourite product
     * sends a removal, any other sends an add.
     */
    val outOfStockProductsAdapter by lazy {
        OutOfStockProductsAdapter(viewModel.cartRepo.getScalesGroups(), favoriteProduct = {
            if (it.isFavorite) {
                viewModel.onAction(this, OutOfStockProductsUiAction.RemoveProductFromFavorites(it.id, it.cartProductQuantity, it.isAddedToList))
            } else {
                viewModel.onAction(this, OutOfStockProductsUiAction.AddProductToFavorite(it.id, it.cartProductQuantity, it.isAddedToList))
            }
        }, comeOrderDetails = navArgs.comeOrderDetails)
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetOutOfStockProductsBinding =
        SheetOutOfStockProductsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list size is put into the message as text, so three products give "3".
        _binding?.tvOutOfStockTxt?.text = getString(R.string.out_of_stock_txt, navArgs.outOfStockProductsList.size.toString())

        _binding?.rvProducts?.adapter = outOfStockProductsAdapter
        // The array from the arguments is copied into a List because submitList takes a List.
        outOfStockProductsAdapter.submitList(navArgs.outOfStockProductsList.toList())

        _binding?.viewDismiss?.setOnClickListener {
            dismiss()
        }

        viewModel.collectSideEffects(owner = this) {
            when(it) {
                is OutOfStockProductsUiEffect.LoginRequired -> {
                    val intent = Intent(requireContext(), IntroActivity::class.java)
                    // The destination key is used as both the extra's name and its value.
                    intent.putExtra(it.navDestinationKey, it.navDestinationKey)
                    requireContext().startActivity(intent)
                }
                is OutOfStockProductsUiEffect.ProductAddedToFavourites -> {
                    // Only a successful add changes the list. Only the product whose id matches
                    // gets isFavorite = true; every other item is copied unchanged.
                    if(it.added) {
                        outOfStockProductsAdapter.submitList(outOfStockProductsAdapter.currentList.map { product ->
                            if(product.id == it.productId) product.copy(isFavorite = true) else product.copy()
                        })
                    }
                }
                is OutOfStockProductsUiEffect.ProductRemovedFromFavourites -> {
                    // Mirrors the add case: on a successful removal, only the matching id gets
                    // isFavorite = false.
                    if(it.removed) {
                        outOfStockProductsAdapter.submitList(outOfStockProductsAdapter.currentList.map { product ->
                            if(product.id == it.productId) product.copy(isFavorite = false) else product.copy()
                        })
                    }
                }
            }
        }
    }

}
