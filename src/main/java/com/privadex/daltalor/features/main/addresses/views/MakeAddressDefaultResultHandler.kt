/*
 * Bound to an EditAddressesFragment, it handles a pair result by navigating up with result true
 * under "add_new_address". It does this only when the second element is true; the first element is
 * ignored, and false does nothing.
 */
package com.privadex.daltalor.features.main.addresses.views

import kotlin.jvm.internal.FunctionReferenceImpl

private class MakeAddressDefaultResultHandler(fragment: EditAddressesFragment) :
        FunctionReferenceImpl(
            1,
            fragment,
            EditAddressesFragment::class.java,
            "handleMakeAddressDefaultResult",
            "handleMakeAddressDefaultResult(Lkotlin/Pair;)V", 0
        ), Function1<Pair<*, *>, Unit> {
    override fun invoke(p1: Pair<*, *>) {
        val that = this.receiver as EditAddressesFragment
        if (p1.second as Boolean) {
            that.navigator.navigateUpWithResult(true, "add_new_address")
        }
    }
}
