/*
 * Switches loading on, then reloads product details whenever the order type changes.
 */
package com.privadex.daltalor.features.productdetails.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CoroutineScope.collectProductDetails(
    model: ProductDetailsViewModel,
    productId: Int,
    orderId: String,
) {
    model.setLoading(true)
    // Consecutive equal types are dropped, so a repeated emission causes no reload.
    model.getOrderTypeUseCase().distinctUntilChanged().collectLatest { type ->
        loadProductDetails(model, productId, orderId, type)
    }
}
