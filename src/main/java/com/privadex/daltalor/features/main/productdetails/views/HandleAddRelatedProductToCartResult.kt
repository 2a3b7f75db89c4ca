/*
 * Wraps the fragment as a pair-taking function that hands every pair straight to its
 * related-product add-to-cart handler.
 */
package com.privadex.daltalor.features.main.productdetails.views

private class HandleAddRelatedProductToCartResult(
    private val receiver: ProductDetailsFragment
) : (Pair<Int, Double>) -> Unit {
    override fun invoke(p1: Pair<Int, Double>) {
        receiver.handleAddRelatedProductToCartResult(p1)
    }
}
