/*
 * Reads isScheduledDeliveryAvailable from a CheckoutUiState; its signature uses the boxed Boolean,
 * so a null result is possible besides true and false.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object IsScheduledDeliveryAvailableGetter : PropertyReference1Impl(CheckoutUiState::class.java, "isScheduledDeliveryAvailable", "isScheduledDeliveryAvailable()Ljava/lang/Boolean;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as CheckoutUiState).isScheduledDeliveryAvailable
}
