/*
 * Singleton property reference whose `get` casts its receiver to `CartUiState` and returns that
 * state's `freeDelivery` value.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateFreeDelivery : PropertyReference1Impl(CartUiState::class.java, "freeDelivery", "getFreeDelivery()Lcom/privadex/daltalor/features/products/presentation/models/AddToCartUIModel;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).freeDelivery
    }
}
