/*
 * Singleton property reference that reads `outOfStockProductsList` from a `CartUiState`. Any other
 * receiver type fails the cast.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateOutOfStockProductsList : PropertyReference1Impl(CartUiState::class.java, "outOfStockProductsList", "getOutOfStockProductsList()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).outOfStockProductsList
    }
}
