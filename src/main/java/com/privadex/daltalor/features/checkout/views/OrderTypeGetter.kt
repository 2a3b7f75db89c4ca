package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object OrderTypeGetter : PropertyReference1Impl(CheckoutUiState::class.java, "orderType", "getOrderType()I", 0) {
  /**
   * Returns the order type boxed as Int, matching the descriptor's return type I.
   */
  override fun get(receiver: Any?): Any = (receiver as CheckoutUiState).orderType
}
