/*
 * Turns a product-details response into UI state. It maps the response to a UI model, then either
 * signals an error when the mapped id is 0 or publishes the product with its related and
 * complementary lists. The white loading state is cleared afterwards in both cases.
 */
package com.privadex.daltalor.features.main.productdetails

import com.privadex.daltalor.data.models.responses.ProductResponseRemote
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GetProductDetailsCollector<T>(
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = (value as ProductResponseRemote?)?.run { mapToProductUIModel() }

        when {
            // An id of 0 marks a failed lookup; a null result matches neither branch, so no
            // observer changes.
            result?.id == 0 -> {
                Timber.d("product_details_response==fail")

                viewModel.getShowErrorDialogObserver().value = Any()
                viewModel.getProductDetailsObserver().value = null
            }
            result != null -> {
                viewModel.getProductDetailsObserver().value = result
                viewModel.getRelatedProductsObserver().value =
                        result?.relatedProductsResponse?.data ?: ArrayList()
                viewModel.getComplementaryProductsObserver().value =
                    result?.complementaryProductsResponse?.data ?: ArrayList()
                // Once isProductViewed is set, later responses do not fire the product-view
                // analytics event again while the flag stays true.
                if (viewModel.isProductViewed.not()) {
                    val analyticsEvent = ClientAnalyticsEvents()
                    analyticsEvent.fireEvents(AnalyticsData.ProductView(result))
                    viewModel.isProductViewed = true
                }
            }
        }

        viewModel.setIsWhiteLoading(false)
    }
}
