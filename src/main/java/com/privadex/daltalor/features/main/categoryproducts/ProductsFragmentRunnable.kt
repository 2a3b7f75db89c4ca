package com.privadex.daltalor.features.main.categoryproducts

import kotlin.jvm.internal.Ref

/**
 * Deferred task of [ProductsFragment] working on a shared position; [classId] selects which one runs.
 */
class ProductsFragmentRunnable(
    val fragment: ProductsFragment,
    val position: Ref.IntRef,
    val classId: Int
) : Runnable {

    override fun run() {
        // position is a shared IntRef, so each task reads the value held when run executes, not
        // when it was posted.
        when (classId) {
            0 -> ProductsFragment.scrollToCategory(fragment, position)
            1 -> ProductsFragment.scrollToSubCategory(fragment, position)
            else -> ProductsFragment.scrollToProduct(fragment, position)
        }
    }
}
