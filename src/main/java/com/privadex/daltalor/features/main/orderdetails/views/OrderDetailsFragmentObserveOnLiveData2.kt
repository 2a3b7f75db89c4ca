package com.privadex.daltalor.features.main.orderdetails.views

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference equality compares owner, name, signature and receiver, so two instances on one
 * fragment count as equal.
 */
internal class OrderDetailsFragmentObserveOnLiveData2(receiver: Any?) : FunctionReferenceImpl(1, receiver, OrderDetailsFragment::class.java, "handleUpdateOrderNoteResult", "handleUpdateOrderNoteResult(Lkotlin/Pair;)V", 0), Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? {
    // Element types are erased at runtime; Pair is covariant, so this fits any Pair parameter
    @Suppress("UNCHECKED_CAST")
    (receiver as OrderDetailsFragment).handleUpdateOrderNoteResult(p0 as Pair<Nothing, Nothing>)
    return Unit
  }
}
