/*
 * Reads cartSummary from a CheckoutUiState as a property reference; the name and JVM signature
 * passed to the superclass describe that getter.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object CartSummaryGetter : PropertyReference1Impl(CheckoutUiState::class.java, "cartSummary", "getCartSummary()Lcom/privadex/daltalor/features/cart/presentation/CartSummaryUiModel;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as CheckoutUiState).cartSummary
}
