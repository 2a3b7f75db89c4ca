/*
 * Wraps a fragment's handleErrorMessageResult as a Function1 over an Int and Boolean pair;
 * invoking it passes the pair straight to that method.
 */
package com.privadex.daltalor.features.main.lists.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleErrorMessageResultAltReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleErrorMessageResult", "handleErrorMessageResult(Lkotlin/Pair;)V", 0), Function1<Pair<Int, Boolean>, Unit> {
    override fun invoke(ph: Pair<Int, Boolean>) = (this.receiver as ProductsInListFragment).handleErrorMessageResult(ph)
}
