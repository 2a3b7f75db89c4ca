/*
 * Lets the fragment's onProductAddedToCart be passed wherever a one-argument function over an
 * (Int, Double) pair is expected, keeping a reference to the fragment.
 */
package com.privadex.daltalor.features.productdetails.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards the (Int, Double) pair unchanged to
 * ProductDetailsFragment.onProductAddedToCart.
 */
internal class OnProductAddedToCart(
    private val fragment: ProductDetailsFragment
) : FunctionReferenceImpl(1, fragment, ProductDetailsFragment::class.java, "onProductAddedToCart", "onProductAddedToCart(Lkotlin/Pair;)V", 0), Function1<Pair<Int, Double>, Any?> {
    override fun invoke(p1: Pair<Int, Double>) {
        fragment.onProductAddedToCart(p1)
    }
}
