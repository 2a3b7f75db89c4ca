/*
 * Adapts handleUpdateDeliveryTimeResult to Function1, forwarding each Boolean value to the bound
 * fragment.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderDetailsFragmentObserveOnLiveData4(receiver: Any?) : FunctionReferenceImpl(1, receiver, OrderDetailsFragment::class.java, "handleUpdateDeliveryTimeResult", "handleUpdateDeliveryTimeResult(Z)V", 0), Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? {
    (receiver as OrderDetailsFragment).handleUpdateDeliveryTimeResult(p0 as Boolean)
    // Returns Unit only to satisfy Function1, because the handler itself returns nothing.
    return Unit
  }
}
