/*
 * Adapts handleLoading to Function1, so Boolean loading values reach the bound fragment.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderDetailsFragmentObserveOnLiveData6(receiver: Any?) : FunctionReferenceImpl(1, receiver, OrderDetailsFragment::class.java, "handleLoading", "handleLoading(Z)V", 0), Function1<Any?, Any?> {
  /**
   * The receiver is cast on every call and must be an OrderDetailsFragment.
   */
  override fun invoke(p0: Any?): Any? {
    (receiver as OrderDetailsFragment).handleLoading(p0 as Boolean)
    return Unit
  }
}
