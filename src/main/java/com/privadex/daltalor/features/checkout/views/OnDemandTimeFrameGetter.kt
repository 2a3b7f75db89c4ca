/*
 * Property reference to onDemandTimeFrame, a String per its JVM signature, read from the
 * CheckoutUiState passed as receiver.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object OnDemandTimeFrameGetter : PropertyReference1Impl(CheckoutUiState::class.java, "onDemandTimeFrame", "getOnDemandTimeFrame()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as CheckoutUiState).onDemandTimeFrame
}
