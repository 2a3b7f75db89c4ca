/*
 * Property reference to deliveryTimeMessage on CheckoutUiState; get hands back that String as
 * Any?, and the cast fails for a receiver of any other type.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object DeliveryTimeMessageGetter : PropertyReference1Impl(CheckoutUiState::class.java, "deliveryTimeMessage", "getDeliveryTimeMessage()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as CheckoutUiState).deliveryTimeMessage
}
