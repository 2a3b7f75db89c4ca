/*
 * Requests the cart item count; failures are shown as error messages.
 */
package com.privadex.daltalor.features.home.presentation

private suspend fun HomeViewModel.loadCartTotalItemsCount() {
    getCartTotalItemsCountUseCase().onFailure {
        showErrorMessage(it)
    }
}
