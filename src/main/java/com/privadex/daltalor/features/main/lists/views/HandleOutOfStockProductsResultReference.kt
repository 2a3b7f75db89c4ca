/*
 * Binds the fragment's handleOutOfStockProductsResult as a Function1 over a list of product
 * models; invoke passes the list, empty or not, directly through.
 */
package com.privadex.daltalor.features.main.lists.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleOutOfStockProductsResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleOutOfStockProductsResult", "handleOutOfStockProductsResult(Ljava/util/List;)V", 0), Function1<List<ProductUIModel>, Unit> {
    /**
     * No copy or filtering happens here, so the fragment receives the same list object.
     */
    override fun invoke(ph: List<ProductUIModel>) = (this.receiver as ProductsInListFragment).handleOutOfStockProductsResult(ph)
}
