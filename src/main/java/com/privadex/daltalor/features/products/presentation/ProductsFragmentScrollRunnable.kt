/*
 * Scrolls the categories list to the position held in ref.element. The value is read when the
 * runnable runs rather than when it is built, so a posted runnable uses the latest value. Every
 * classId branch does the same thing, and nothing happens when the binding is null.
 */
package com.privadex.daltalor.features.products.presentation

import kotlin.jvm.internal.Ref

class ProductsFragmentScrollRunnable(
    private val fragment: ProductsFragment,
    private val ref: Ref.IntRef,
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                fragment._binding?.rvCategories?.scrollToPosition(
                    ref.element,
                )
            }
            1 -> {
                fragment._binding?.rvCategories?.scrollToPosition(
                    ref.element,
                )
            }
            else -> {
                fragment._binding?.rvCategories?.scrollToPosition(
                    ref.element,
                )
            }
        }
    }
}
