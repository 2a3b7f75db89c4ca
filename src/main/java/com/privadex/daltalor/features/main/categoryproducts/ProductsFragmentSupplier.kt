/*
 * Runs one of four no-argument ProductsFragment actions, namely retry, refresh, load more or
 * login, chosen by classId, and returns that action's result.
 */
package com.privadex.daltalor.features.main.categoryproducts

/**
 * No-argument callback of [ProductsFragment]; [classId] selects which handler runs.
 */
class ProductsFragmentSupplier(
    val fragment: ProductsFragment,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Every id other than 0, 1 or 2 reaches onLoginRequired.
        return when (classId) {
            0 -> ProductsFragment.onRetry(fragment)
            1 -> ProductsFragment.onRefresh(fragment)
            2 -> ProductsFragment.onLoadMore(fragment)
            else -> ProductsFragment.onLoginRequired(fragment)
        }
    }
}
