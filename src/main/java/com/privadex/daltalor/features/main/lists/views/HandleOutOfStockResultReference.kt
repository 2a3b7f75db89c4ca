/*
 * Makes handleOutOfStockResult on a given fragment callable as a Function1 over String, forwarding
 * each value it receives.
 */
package com.privadex.daltalor.features.main.lists.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleOutOfStockResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleOutOfStockResult", "handleOutOfStockResult(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(ph: String) = (this.receiver as ProductsInListFragment).handleOutOfStockResult(ph)
}
