/*
 * Property reference for isOnDemandDeliveryAvailable on CheckoutUiState; the signature names
 * java.lang.Boolean rather than primitive Z, so get may yield null besides true and false.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object IsOnDemandDeliveryAvailableGetter : PropertyReference1Impl(CheckoutUiState::class.java, "isOnDemandDeliveryAvailable", "isOnDemandDeliveryAvailable()Ljava/lang/Boolean;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as CheckoutUiState).isOnDemandDeliveryAvailable
}
