/*
 * Wraps the fragment as a pair-taking function that forwards each pair to its main add-to-cart
 * result handler.
 */
package com.privadex.daltalor.features.main.productdetails.views

private class HandleAddToCartResult(
    private val receiver: ProductDetailsFragment
) : (Pair<Int, Double>) -> Unit {
    override fun invoke(p1: Pair<Int, Double>) {
        receiver.handleAddToCartResult(p1)
    }
}
