/*
 * Shows the products of one order in a bottom sheet. On view creation it attaches the lazily built
 * adapter, observes two view-model streams, then asks the view model to load products for the
 * order id taken from arguments. One stream supplies the list plus a value formatted into the
 * products header, and the other toggles the empty-state image and title.
 */
package com.privadex.daltalor.features.orderdetails.presentation.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import co.aldarix.sdk.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetShowOrderProductsBinding
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.orderdetails.presentation.adapters.ShowOrderProductsAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class ShowOrderProductsSheet : BaseBottomSheetDialogFragment<SheetShowOrderProductsBinding>() {
    override fun onBind(inflater: LayoutInflater, container: ViewGroup?) =
        SheetShowOrderProductsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvProducts?.adapter = adapter
        binding?.viewDismiss?.setOnClickListener {
            dismiss()
        }
        viewModel.showOrderProductsObserver.observe(viewLifecycleOwner) {
            adapter.submitList(it.first)
            binding?.tvProducts?.text = getString(R.string.products, it.second)
        }
        viewModel.emptyProductViewObserver.observe(viewLifecycleOwner) { isEmptyList ->
            binding?.image?.isVisible = isEmptyList
            binding?.tvTitle?.isVisible = isEmptyList
        }
        // Called after both observers are attached, so the results fill this view.
        viewModel.showOrderProducts(orderId)
    }

    override val viewModel by viewModel<OrderDetailsViewModel>()
    /**
     * A missing bundle or key yields an empty string, never null.
     */
    private val orderId: String by lazy { arguments?.getString("order_id") ?: "" }
    /**
     * First built in onViewCreated, so scale groups are read only once, at that point.
     */
    private val adapter by lazy {
        ShowOrderProductsAdapter(
            scaleGroupsList = viewModel.orderDetailsRepo.getScalesGroups()
        ) {
            // The adapter's callback closes the sheet.
            dismiss()
        }
    }
}
