/*
 * Singleton property reference whose `get` casts its receiver to `CartUiState` and returns that
 * state's `cartSummary`.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateCartSummary : PropertyReference1Impl(CartUiState::class.java, "cartSummary", "getCartSummary()Lcom/privadex/daltalor/features/cart/presentation/CartSummaryUiModel;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).cartSummary
    }
}
