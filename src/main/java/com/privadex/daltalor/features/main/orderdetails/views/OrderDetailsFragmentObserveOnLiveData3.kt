/*
 * Adapts handleCancelOrderResult to Function1, so a Boolean value reaches the bound fragment.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderDetailsFragmentObserveOnLiveData3(receiver: Any?) : FunctionReferenceImpl(1, receiver, OrderDetailsFragment::class.java, "handleCancelOrderResult", "handleCancelOrderResult(Z)V", 0), Function1<Any?, Any?> {
  /**
   * A null or non-Boolean value fails the cast and throws instead of calling the handler.
   */
  override fun invoke(p0: Any?): Any? {
    (receiver as OrderDetailsFragment).handleCancelOrderResult(p0 as Boolean)
    return Unit
  }
}
