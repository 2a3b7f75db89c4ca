package com.privadex.daltalor.features.lists.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.core.arch.DummyViewModel
import com.privadex.daltalor.databinding.SheetListActionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListActionsSheet(
    private val actionSelected: (String) -> Unit = {},
    private val isProductsExist: Boolean = false,
) : BaseBottomSheetDialogFragment<SheetListActionsBinding>() {

    /**
     * The base class declares a view model; this sheet never uses it.
     */
    override val viewModel by viewModel<DummyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetListActionsBinding {
        return SheetListActionsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overlay that blocks "add to cart" while the list is empty
        binding?.addToListDisabled?.visibility = if (isProductsExist) View.GONE else View.VISIBLE
        binding?.tvAddListProductsToCart?.setOnClickListener {
            // A second guard behind the overlay: with no products the tap is ignored and the sheet
            // stays open.
            if (isProductsExist) {
                // Each handler dismisses first, so the callback runs while this sheet is already
                // closing.
                dismiss()
                // Action keys are plain strings, so the caller must match these exact values.
                actionSelected("ADD_LIST_PRODUCTS_TO_CART")
            }
        }
        binding?.tvAddProductsToList?.setOnClickListener {
            dismiss()
            actionSelected("ADD_PRODUCT_TO_LIST")
        }
        binding?.tvEditListName?.setOnClickListener {
            dismiss()
            actionSelected("EDIT_LIST_NAME")
        }
        binding?.tvDeleteList?.setOnClickListener {
            dismiss()
            actionSelected("DELETE_LIST")
        }
    }
}
