/*
 * Routes a View click to one of seven ProductDetailsFragment handlers chosen by classId, passing
 * along the clicked view.
 */
package com.privadex.daltalor.features.main.productdetails.views

import android.view.View

internal class ProductDetailsFragmentLambda4(
    private val fragment: ProductDetailsFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any classId outside 0 to 5 goes to lambda24, and the handler's result is discarded.
        when(classId) {
        0 -> fragment.lambda18(v)
        1 -> fragment.lambda19(v)
        2 -> fragment.lambda20(v)
        3 -> fragment.lambda21(v)
        4 -> fragment.lambda22(v)
        5 -> fragment.lambda23(v)
        else -> fragment.lambda24(v)
    }
    }
}
