/*
 * Lets the fragment's handleLoading act as a Function1 over Boolean; each invoke passes the flag
 * to it.
 */
package com.privadex.daltalor.features.main.lists.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleLoadingReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleLoading", "handleLoading(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(ph: Boolean) = (this.receiver as ProductsInListFragment).handleLoading(ph)
}
