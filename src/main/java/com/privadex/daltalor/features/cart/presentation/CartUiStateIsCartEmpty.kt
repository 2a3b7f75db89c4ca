/*
 * Singleton property reference that reads the nullable Boolean `isCartEmpty` from a `CartUiState`.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateIsCartEmpty : PropertyReference1Impl(CartUiState::class.java, "isCartEmpty", "isCartEmpty()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).isCartEmpty
    }
}
