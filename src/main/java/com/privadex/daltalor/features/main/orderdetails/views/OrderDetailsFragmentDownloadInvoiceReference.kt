/*
 * Wraps OrderDetailsFragment.downloadInvoice as a no-argument callable bound to a fragment
 * receiver.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderDetailsFragmentDownloadInvoiceReference(receiver: Any?) : FunctionReferenceImpl(0, receiver, OrderDetailsFragment::class.java, "downloadInvoice", "downloadInvoice()V", 0), Function0<Any?> {
  override fun invoke(): Any? {
    (receiver as OrderDetailsFragment).downloadInvoice()
    // Returns Unit because Function0 must yield a value.
    return Unit
  }
}
