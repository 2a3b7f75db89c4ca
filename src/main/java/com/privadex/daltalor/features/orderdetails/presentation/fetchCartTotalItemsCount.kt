/*
 * Requests the cart item count and passes only network failures to the error handler.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.daltalor.shared.models.NetworkError

suspend fun OrderDetailsViewModel.fetchCartTotalItemsCount() {
        getCartTotalItemsCountUseCase.invoke().onFailure { e ->
            if (e is NetworkError) {
                handleError(e)
            }
        }
    }
