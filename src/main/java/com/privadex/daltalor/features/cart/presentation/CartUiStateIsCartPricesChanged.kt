/*
 * Singleton property reference that reads the nullable Boolean `isCartPricesChanged` from a
 * `CartUiState`. Any other receiver fails the cast.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateIsCartPricesChanged : PropertyReference1Impl(CartUiState::class.java, "isCartPricesChanged", "isCartPricesChanged()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).isCartPricesChanged
    }
}
