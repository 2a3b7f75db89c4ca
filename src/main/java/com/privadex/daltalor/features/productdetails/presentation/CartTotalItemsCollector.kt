package com.privadex.daltalor.features.productdetails.presentation

import kotlinx.coroutines.flow.FlowCollector

// Copies each emitted cart item count into the screen state.
internal class CartTotalItemsCollector(
  private val viewModel: ProductDetailsViewModel,
) : FlowCollector<Int?> {
  override suspend fun emit(value: Int?) {
    // Each emission replaces the stored count; earlier values are not summed or kept.
    viewModel.updateState {
      copy(
        totalCartItems = value
      )
    }
  }
}
