/*
 * Singleton property reference that reads the `totalItemsPrice` Pair from a `CartUiState`. Any
 * other receiver fails the cast.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateTotalItemsPrice : PropertyReference1Impl(CartUiState::class.java, "totalItemsPrice", "getTotalItemsPrice()Lkotlin/Pair;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).totalItemsPrice
    }
}
