package com.privadex.daltalor.features.main.orderdetails.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wrappers built on one fragment compare equal, so LiveData treats a repeated observe as the same
 * observer.
 */
internal class OrderDetailsFragmentObserveOnLiveData8(receiver: Any?) : FunctionReferenceImpl(1, receiver, OrderDetailsFragment::class.java, "handleOutOfStockProductsResult", "handleOutOfStockProductsResult(Ljava/util/List;)V", 0), Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? {
    // Element type is erased at runtime; List is covariant, so this fits any List parameter
    @Suppress("UNCHECKED_CAST")
    (receiver as OrderDetailsFragment).handleOutOfStockProductsResult(p0 as List<Nothing>)
    return Unit
  }
}
