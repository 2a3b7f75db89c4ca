/*
 * Singleton property reference that returns a `CartUiState`'s non-null `isLoading` flag, boxed as
 * Any.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateIsLoading : PropertyReference1Impl(CartUiState::class.java, "isLoading", "isLoading()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).isLoading
    }
}
