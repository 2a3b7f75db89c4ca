/*
 * After history is cleared, reloads search info and ends loading; the received result is ignored.
 */
package com.privadex.daltalor.features.productsearch

internal class ClearSearchHistoryFinish(private val model: ProductsSearchViewModel) {
    suspend operator fun invoke(
        unused: Any?,
    ) {
        with(model) {
            getSearchInfo()
            setLoading(false)
        }
    }
}
