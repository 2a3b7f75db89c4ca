/*
 * Shows a short error toast when invoked, as a one-argument function bound to a
 * ProductDetailsFragment.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.widget.Toast
import com.privadex.daltalor.R
import es.dmoral.toasty.Toasty
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleOutOfStockResult(
    private val fragment: ProductDetailsFragment
) : FunctionReferenceImpl(
    1, fragment, ProductDetailsFragment::class.java, "handleOutOfStockResult", "handleOutOfStockResult(Ljava/lang/String;)V", 0
), Function1<String, Any?> {
    override fun invoke(p1: String) {
        // The toast text is always the out_of_stock resource. requireContext throws
        // IllegalStateException if the fragment is not attached to a context.
        Toasty.error(
            fragment.requireContext(),
            fragment.getString(R.string.out_of_stock),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }
}
