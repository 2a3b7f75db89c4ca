/*
 * Singleton property reference that reads `cartProductsList` from a `CartUiState`. Any other
 * receiver type fails the cast.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateCartProductsList : PropertyReference1Impl(CartUiState::class.java, "cartProductsList", "getCartProductsList()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).cartProductsList
    }
}
