/*
 * Adapts ProductDetailsFragment.handleProductDetailsResult to a Function1 so it can be passed
 * wherever a function value is expected.
 */
package com.privadex.daltalor.features.main.productdetails.views

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

internal class ProductDetailsFragmentObserveOnLiveData1(
    private val receiver: ProductDetailsFragment
) : Function1<ProductUIModel?, Unit> {
    /**
     * A null model is forwarded unchanged.
     */
    override fun invoke(model: ProductUIModel?) {
        receiver.handleProductDetailsResult(model)
    }
}
