/*
 * Adapts handleAddRateResult to Function1, passing each Boolean it receives to the bound fragment.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderDetailsFragmentObserveOnLiveData7(receiver: Any?) : FunctionReferenceImpl(1, receiver, OrderDetailsFragment::class.java, "handleAddRateResult", "handleAddRateResult(Z)V", 0), Function1<Any?, Any?> {
  /**
   * Null or non-Boolean input throws at the cast before the handler runs.
   */
  override fun invoke(p0: Any?): Any? {
    (receiver as OrderDetailsFragment).handleAddRateResult(p0 as Boolean)
    return Unit
  }
}
