/*
 * Forwards each ProductUIModel list given to invoke, empty lists included, to the fragment's
 * handleRelatedProductsResult and returns Unit.
 */
package com.privadex.daltalor.features.main.productdetails.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

internal class ProductDetailsFragmentObserveOnLiveData2(
    private val receiver: ProductDetailsFragment
) : Function1<List<ProductUIModel>, Unit> {
    override fun invoke(model: List<ProductUIModel>) {
        receiver.handleRelatedProductsResult(model)
    }
}
