/*
 * Property reference for checkCouponResult on CheckoutUiState whose get casts its receiver, so
 * passing any other type or null throws instead of returning.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object CheckCouponResultGetter : PropertyReference1Impl(CheckoutUiState::class.java, "checkCouponResult", "getCheckCouponResult()Lcom/privadex/daltalor/features/checkout/models/CheckCouponUIModel;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as CheckoutUiState).checkCouponResult
}
