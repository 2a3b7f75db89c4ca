/*
 * Clears the cart through its use case with loading shown, emptying the product list on success
 * and sending an error effect on failure.
 */
package com.privadex.daltalor.features.cart.presentation

import com.daltalor.shared.models.Message
import kotlinx.coroutines.CoroutineScope

suspend fun CartViewModel.`clearCartItemsResult`(scope: CoroutineScope) {
    setLoading(true)
    clearCartUseCase.invoke().onSuccess {
      updateState { copy(cartProductsList = listOf(), isCartEmpty = true) }
    }.onFailure { error ->
      with(scope) { sendSideEffect { CartUiEffect.ShowError(Message(error.message.orEmpty())) } }
    }
    // Reset after both outcomes.
    setLoading(false)
  }
