/*
 * Wraps handleRemoveList of the bound fragment as a Function1 over Boolean, passing each flag
 * straight to it.
 */
package com.privadex.daltalor.features.main.lists.views

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleRemoveListReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleRemoveList", "handleRemoveList(Z)V", 0), Function1<Boolean, Unit> {
    override fun invoke(ph: Boolean) = (this.receiver as ProductsInListFragment).handleRemoveList(ph)
}
