/*
 * Turns a selected order type index into a SetOrderType action on the fragment's view model.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiAction
import com.privadex.daltalor.features.checkout.CheckoutUiState

class OrderTypeSelectionHandler(
    private val fragment: CheckoutFragment,
    private val state: CheckoutUiState
) : Function1<Int, Unit> {
  override fun invoke(index: Int) {
    // Sends the state captured at construction, not any newer one.
    fragment.viewModel.onAction(state, CheckoutUiAction.SetOrderType(index))
  }
}
