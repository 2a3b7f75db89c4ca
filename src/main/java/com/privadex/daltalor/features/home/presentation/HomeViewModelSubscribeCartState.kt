package com.privadex.daltalor.features.home.presentation

private suspend fun HomeViewModel.subscribeCartStateBody() {
    cartRepo.cartTotalItemsCount.collect { count ->
        count?.let {
            updateState { currentState ->
                currentState.copy(cartCount = count)
            }
        }
    }
}
