/*
 * Lets handleTotalCartItemsResult on a fragment be used as a Function1 over Int; invoke forwards
 * the Int as given.
 */
package com.privadex.daltalor.features.main.lists.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleTotalCartItemsResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleTotalCartItemsResult", "handleTotalCartItemsResult(I)V", 0), Function1<Int, Unit> {
    override fun invoke(ph: Int) = (this.receiver as ProductsInListFragment).handleTotalCartItemsResult(ph)
}
