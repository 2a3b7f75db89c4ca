/*
 * Wraps the fragment as a pair-taking function, passing each pair unchanged to its
 * complementary-product add-to-cart result handler.
 */
package com.privadex.daltalor.features.main.productdetails.views

private class HandleAddComplementaryProductToCartResult(
    private val receiver: ProductDetailsFragment
) : (Pair<Int, Double>) -> Unit {
    override fun invoke(p1: Pair<Int, Double>) {
        receiver.handleAddComplementaryProductToCartResult(p1)
    }
}
