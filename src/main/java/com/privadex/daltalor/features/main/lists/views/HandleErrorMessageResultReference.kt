/*
 * Exposes the fragment's handleErrorMessageResult as a Function1 taking an Int and Boolean pair,
 * and calls that method with the pair on each invoke.
 */
package com.privadex.daltalor.features.main.lists.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleErrorMessageResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleErrorMessageResult", "handleErrorMessageResult(Lkotlin/Pair;)V", 0), Function1<Pair<Int, Boolean>, Unit> {
    override fun invoke(ph: Pair<Int, Boolean>) = (this.receiver as ProductsInListFragment).handleErrorMessageResult(ph)
}
