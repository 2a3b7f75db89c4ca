/*
 * Singleton property reference that reads `couponsList` from a `CartUiState`. Any other receiver
 * type fails the cast.
 */
package com.privadex.daltalor.features.cart.presentation

import kotlin.jvm.internal.PropertyReference1Impl

internal object CartUiStateCouponsList : PropertyReference1Impl(CartUiState::class.java, "couponsList", "getCouponsList()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CartUiState).couponsList
    }
}
