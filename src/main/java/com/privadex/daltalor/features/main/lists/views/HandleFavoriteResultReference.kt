/*
 * Turns handleFavoriteResult on a bound fragment into a Function1 over a product and Boolean pair,
 * which invoke hands to the fragment unchanged.
 */
package com.privadex.daltalor.features.main.lists.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single pair parameter named in the descriptor string.
 */
internal class HandleFavoriteResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleFavoriteResult", "handleFavoriteResult(Lkotlin/Pair;)V", 0), Function1<Pair<ProductUIModel, Boolean>, Unit> {
    override fun invoke(ph: Pair<ProductUIModel, Boolean>) = (this.receiver as ProductsInListFragment).handleFavoriteResult(ph)
}
