package com.privadex.daltalor.features.main.orderdetails.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same List signature as ObserveOnLiveData8 but a different method name, so the two references are
 * never equal.
 */
internal class OrderDetailsFragmentObserveOnLiveData5(receiver: Any?) : FunctionReferenceImpl(1, receiver, OrderDetailsFragment::class.java, "showOutOfStockProductsResult", "showOutOfStockProductsResult(Ljava/util/List;)V", 0), Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? {
    // Element type is erased at runtime; List is covariant, so this fits any List parameter
    @Suppress("UNCHECKED_CAST")
    (receiver as OrderDetailsFragment).showOutOfStockProductsResult(p0 as List<Nothing>)
    return Unit
  }
}
