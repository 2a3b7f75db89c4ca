/*
 * Forwards each ProductUIModel list given to invoke, empty lists included, to the fragment's
 * handleComplementaryProductsResult and returns Unit.
 */
package com.privadex.daltalor.features.main.productdetails.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

internal class ProductDetailsFragmentObserveOnLiveData3(
    private val receiver: ProductDetailsFragment
) : Function1<List<ProductUIModel>, Unit> {
    override fun invoke(model: List<ProductUIModel>) {
        receiver.handleComplementaryProductsResult(model)
    }
}
