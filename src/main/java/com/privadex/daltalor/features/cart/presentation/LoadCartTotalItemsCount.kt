/*
 * Loads the cart's total item count. Only a failure is handled here, by showing its error.
 */
package com.privadex.daltalor.features.cart.presentation

suspend fun CartViewModel.`loadCartTotalItemsCount`() {
    getCartTotalItemsCountUseCase.invoke()
      .onFailure { error ->
        showErrorMessage(error)
      }
  }
