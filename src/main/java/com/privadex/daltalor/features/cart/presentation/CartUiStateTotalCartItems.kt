/*
 * Singleton property reference that reads the nullable Integer `totalCartItems` from a
 * `CartUiState`. Other receivers fail the cast.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateTotalCartItems : PropertyReference1Impl(CartUiState::class.java, "totalCartItems", "getTotalCartItems()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).totalCartItems
    }
}
