/*
 * Publishes a product-details response to the model's observers: a non-zero id fills the product,
 * related and complementary observers, while a zero id raises the error dialog and clears the
 * product.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.data.models.analytics.toEventData
import com.privadex.daltalor.data.models.responses.ProductResponse
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import timber.log.Timber

internal fun handleProductDetailsResponse(
    model: ProductDetailsViewModel,
    response: ProductResponse,
) {
    val productModel = response.mapToProductUIModel()
    // An id of 0 marks a failed lookup
    if (response.id != 0) {
        model.productDetailsObserver.value = productModel
        // A missing related or complementary response becomes an empty list, so these observers
        // get no null here.
        model.relatedProductsObserver.value =
            productModel.relatedProductsResponse?.data ?: ArrayList()
        model.complementaryProductsObserver.value =
            productModel.complementaryProductsResponse?.data ?: ArrayList()
        // The view event fires once per model, so later reloads, such as after an order-type
        // change, skip it.
        if (!model.isProductViewed) {
            ClientAnalyticsEvents.fireEvents(AnalyticsData.ProductView(productModel.toEventData()))
            model.isProductViewed = true
        }
    } else {
        Timber.d("product_details_response==fail")
        model.showErrorDialogObserver.value = Any()
        model.productDetailsObserver.value = null
    }
    // Loading ends on both branches.
    model.setLoading(false)
}
