/*
 * Wraps three no-argument ProductDetailsFragment callbacks in one Function0, choosing among them
 * by classId.
 */
package com.privadex.daltalor.features.main.productdetails.views

internal class ProductDetailsFragmentLambda1(
    private val fragment: ProductDetailsFragment,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any classId other than 0 or 1 calls lambda8.
        return when(classId) {
            0 -> fragment.lambda6()
            1 -> fragment.lambda7()
            else -> fragment.lambda8()
        }
    }
}
