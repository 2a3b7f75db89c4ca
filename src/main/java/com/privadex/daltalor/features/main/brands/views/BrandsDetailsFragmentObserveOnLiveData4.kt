/*
 * Bound reference to handleProductsResult. invoke casts the stored receiver to
 * BrandsDetailsFragment and hands it the whole ProductUIModel list, empty or not, without
 * filtering or copying.
 */
package com.privadex.daltalor.features.main.brands.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BrandsDetailsFragmentObserveOnLiveData4(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, BrandsDetailsFragment::class.java, "handleProductsResult",
    "handleProductsResult(Ljava/util/List;)V", 0
), (List<ProductUIModel>) -> Unit {
    override fun invoke(products: List<ProductUIModel>) {
        (receiver as BrandsDetailsFragment).handleProductsResult(products)
    }
}
