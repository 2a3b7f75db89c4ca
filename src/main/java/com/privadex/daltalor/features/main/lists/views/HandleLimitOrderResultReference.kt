/*
 * Forwards each String it is invoked with to handleLimitOrderResult on the fragment captured at
 * construction, so that method can serve as a Function1.
 */
package com.privadex.daltalor.features.main.lists.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleLimitOrderResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleLimitOrderResult", "handleLimitOrderResult(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(ph: String) = (this.receiver as ProductsInListFragment).handleLimitOrderResult(ph)
}
