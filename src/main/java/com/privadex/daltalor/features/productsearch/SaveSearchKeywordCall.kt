/*
 * Wraps the products repository's saveSearchKeyword call, passing the given params map straight
 * through and returning its Result.
 */
package com.privadex.daltalor.features.productsearch

internal class SaveSearchKeywordCall(
    private val viewModel: ProductsSearchViewModel,
    private val params: Map<String, Any>,
) {
    suspend operator fun invoke(): Result<Any> {
        return viewModel.productsRepo.saveSearchKeyword(params)
    }
}
