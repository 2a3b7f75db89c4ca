/*
 * Property reference reading couponsList from CheckoutUiState; the signature names a plain
 * java.util.List, so element types are not part of it.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object CouponsListGetter : PropertyReference1Impl(CheckoutUiState::class.java, "couponsList", "getCouponsList()Ljava/util/List;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as CheckoutUiState).couponsList
}
