/*
 * Presents handleNotFavoriteResult of the bound fragment as a Function1 over a product and Boolean
 * pair, matching the favorite reference but calling the other handler.
 */
package com.privadex.daltalor.features.main.lists.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleNotFavoriteResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleNotFavoriteResult", "handleNotFavoriteResult(Lkotlin/Pair;)V", 0), Function1<Pair<ProductUIModel, Boolean>, Unit> {
    override fun invoke(ph: Pair<ProductUIModel, Boolean>) = (this.receiver as ProductsInListFragment).handleNotFavoriteResult(ph)
}
