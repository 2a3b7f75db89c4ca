package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object ShowPaymentTooltipGetter : PropertyReference1Impl(CheckoutUiState::class.java, "showPaymentTooltip", "getShowPaymentTooltip()Z", 0) {
  /**
   * The receiver is cast to CheckoutUiState, which throws otherwise; the Boolean result comes back
   * boxed.
   */
  override fun get(receiver: Any?): Any = (receiver as CheckoutUiState).showPaymentTooltip
}
