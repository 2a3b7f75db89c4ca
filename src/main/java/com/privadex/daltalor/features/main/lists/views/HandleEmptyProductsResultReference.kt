/*
 * Binds the fragment's handleEmptyProductsResult as a Function1 over Boolean, forwarding each
 * invoked flag to that method as given.
 */
package com.privadex.daltalor.features.main.lists.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleEmptyProductsResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleEmptyProductsResult", "handleEmptyProductsResult(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(ph: Boolean) = (this.receiver as ProductsInListFragment).handleEmptyProductsResult(ph)
}
