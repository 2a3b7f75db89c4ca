/*
 * Handles the out-of-stock check result. It first refreshes the cart item count. A non-empty list
 * then shows the out-of-stock dialog, whose confirm action reorders the current order. An empty
 * list switches to the cart tab instead.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import com.privadex.daltalor.R
import com.privadex.daltalor.features.main.MainActivity

/** Observer for the result of out of stock products. */
internal class OutOfStockProductsResultObserver(
    private val fragment: OrderDetailsFragment,
) : Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        fragment.viewModel.getCartTotalItemsCount()
        // Thanks to the safe cast, neither branch does anything when the host activity is not a
        // MainActivity.
        if (list.isNotEmpty()) {
            (fragment.activity as? MainActivity)?.showOutOfStockProductsDialog(
                onConfirm = {
                    fragment.orderDetails?.let { orderData ->
                        fragment.ordersViewModel.reOrder(orderData.id.orEmpty())
                    }
                },
            )
        } else {
            (fragment.activity as? MainActivity)?.navigateToScreensInBottomNavigationView(
                screenId = R.id.cartFragment,
            )
        }
    }
}
