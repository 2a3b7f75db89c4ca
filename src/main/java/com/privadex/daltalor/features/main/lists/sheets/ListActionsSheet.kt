/*
 * Bottom sheet that offers four actions on a list and reports the chosen one to the caller as a
 * fixed string key. The caller passes in whether the list has products and the callback. Every
 * handler dismisses the sheet first, then invokes the callback.
 */
package com.privadex.daltalor.features.main.lists.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetListActionsBinding
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListActionsSheet(
    private val isProductsExist: Boolean = false,
    private val actionSelected: (String) -> Unit = {}
) : BaseRoundCornerBottomSheetDialogFragment<SheetListActionsBinding, ProductsViewModel>() {

    // Resolved lazily through Koin and handed to the base class by getViewModel.
    private val productsViewModel: ProductsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetListActionsBinding {
        // attachToParent is false because the fragment attaches the returned root view itself.
        return SheetListActionsBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): ProductsViewModel {
        return productsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListenersToViews()
    }

    private fun addListenersToViews() {
        // With isProductsExist false, the disabled overlay shows and the add-to-cart tap below
        // does nothing: no dismiss and no callback.
        binding.addToListDisabled.isVisible = isProductsExist.not()
        binding.tvAddListProductsToCart.setOnClickListener {
            if (isProductsExist) {
                dismiss()
                actionSelected("ADD_LIST_PRODUCTS_TO_CART")
            }
        }
        binding.tvAddProductsToList.setOnClickListener {
            // The remaining three actions are always enabled, regardless of isProductsExist.
            dismiss()
            actionSelected("ADD_PRODUCT_TO_LIST")
        }
        binding.tvEditListName.setOnClickListener {
            dismiss()
            actionSelected("EDIT_LIST_NAME")
        }
        binding.tvDeleteList.setOnClickListener {
            dismiss()
            actionSelected("DELETE_LIST")
        }
    }

}
