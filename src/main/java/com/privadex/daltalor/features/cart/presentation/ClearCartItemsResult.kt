package com.privadex.daltalor.features.cart.presentation

import kotlinx.coroutines.CoroutineScope

suspend fun CartViewModel.`clearCartItemsResult`(scope: CoroutineScope) {
    setLoading(true)
    clearCartUseCase.invoke().onSuccess {
      updateState { copy(cartOperationStatus = CartOperationStatus.Cleared) }
    }.onFailure { error ->
      scope.sendSideEffect {
        Error(error)
      }
    }
    // Loading is cleared after both success and failure.
    setLoading(false)
  }
