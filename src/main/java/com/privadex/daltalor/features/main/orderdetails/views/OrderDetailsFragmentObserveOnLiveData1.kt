/*
 * Binds OrderDetailsFragment.handleOrderDetailsResult as a one-argument function, so it can be
 * passed wherever a Function1 is expected.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import com.privadex.daltalor.features.main.orderslist.models.OrdersUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderDetailsFragmentObserveOnLiveData1(receiver: Any?) : FunctionReferenceImpl(1, receiver, OrderDetailsFragment::class.java, "handleOrderDetailsResult", "handleOrderDetailsResult(Lcom/privadex/daltalor/features/main/orderslist/models/OrdersUIModel;)V", 0), Function1<Any?, Any?> {
  /**
   * The cast throws if the value is null or not an OrdersUIModel.
   */
  override fun invoke(p0: Any?): Any? {
    (receiver as OrderDetailsFragment).handleOrderDetailsResult(p0 as OrdersUIModel)
    return Unit
  }
}
