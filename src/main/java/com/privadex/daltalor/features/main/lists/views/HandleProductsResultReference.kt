/*
 * Exposes the fragment's handleProductsResult as a Function1 taking a list of product models, so
 * each list reaches that method as invoked.
 */
package com.privadex.daltalor.features.main.lists.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleProductsResultReference(p: ProductsInListFragment): FunctionReferenceImpl(1, p, ProductsInListFragment::class.java, "handleProductsResult", "handleProductsResult(Ljava/util/List;)V", 0), Function1<List<ProductUIModel>, Unit> {
    override fun invoke(ph: List<ProductUIModel>) = (this.receiver as ProductsInListFragment).handleProductsResult(ph)
}
