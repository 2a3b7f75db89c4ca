/*
 * Shows an order's products in a rounded bottom sheet. On view creation it attaches the list
 * adapter, wires the dismiss view and observes two LiveData streams from the view model. It then
 * asks the view model to load products for the order id passed in the arguments. Results fill the
 * list and a text line, and an empty flag toggles an image and a title. When the adapter reports a
 * product, the sheet opens that product's details through MainActivity and closes itself.
 */
package com.privadex.daltalor.features.main.orderdetails.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetShowOrderProductsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.features.main.orderdetails.adapters.ShowOrderProductsAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class ShowOrderProductsSheet :
    BaseRoundCornerBottomSheetDialogFragment<SheetShowOrderProductsBinding, OrderDetailsViewModel>() {

    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()

    /**
     * Read once on first use; without arguments or the "order_id" key, an empty string is passed
     * to showOrderProducts.
     */
    private val orderId: String by lazy {
        arguments?.getString("order_id") ?: ""
    }

    private val adapter: ShowOrderProductsAdapter by lazy {
        // The adapter is built on first access in setUpAdapter and is handed the view model's
        // scalesGroups.
        ShowOrderProductsAdapter(orderDetailsViewModel.scalesGroups) {
            (activity as? MainActivity)?.openProductDetailsScreen(it.id)
            dismiss()
        }
    }

    private fun addListenersToViews() = binding.run {
        viewDismiss.setOnClickListener { dismiss() }
    }

    private fun setUpAdapter() = binding.run {
        rvProducts.adapter = adapter
    }

    private fun observeOnLiveData() {
        // Bound to viewLifecycleOwner, so updates stop reaching the binding once the sheet's view
        // is destroyed.
        orderDetailsViewModel.showOrderProductsObserver.observe(viewLifecycleOwner) { handleOrderProductsResult(it) }
        orderDetailsViewModel.emptyProductViewObserver.observe(viewLifecycleOwner) { handleOrderProductsEmptyResult(it) }
    }

    /**
     * True shows both the image and the title, and false hides both; the list's own visibility is
     * left unchanged.
     */
    private fun handleOrderProductsEmptyResult(result: Boolean) = binding.run {
        image.isVisible = result
        tvTitle.isVisible = result
    }

    private fun handleOrderProductsResult(result: Pair<List<ProductUIModel>, String>) = binding.run {
        adapter.submitList(result.first)
        // The pair's second value is the format argument for the string resource.
        tvProducts.text = getString(2131952680, result.second)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
        addListenersToViews()
        observeOnLiveData()
        // Requested last, so the adapter and both observers already exist when results arrive.
        orderDetailsViewModel.showOrderProducts(orderId)
    }

    override val viewModel: OrderDetailsViewModel
        get() = orderDetailsViewModel

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SheetShowOrderProductsBinding {
        return SheetShowOrderProductsBinding.inflate(inflater, container, false)
    }
}
