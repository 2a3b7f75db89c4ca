/*
 * Handles the cart response when an order's products are edited, branching on the response's
 * action string. Limit and failure actions show a localized error toast on the application
 * context. Out-of-stock and cart changes publish to view model observers, and only the cart
 * changes also cache the product under the order id.
 */
package com.privadex.daltalor.features.main.productdetails

import android.widget.Toast
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.models.responses.AddToCartRemoteResponse
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.FlowCollector

class EditOrderProductsCollector<T>(
    private val viewModel: ProductDetailsViewModel,
    private val productId: Int,
    private val quantity: Double,
    private val isFavorite: Boolean,
    private val isList: Boolean,
    private val orderId: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null response, or one without successAddToCart or an action, skips every branch and
        // changes nothing.
        val result = (value as AddToCartRemoteResponse?)

        result?.successAddToCart?.action?.let {
            when (it) {
                "out_of_stock" -> {
                    // The out-of-stock observer receives the action string itself.
                    viewModel.getOutOfStockObserver().value = it
                }
                "limited_quantity" -> {
                    Toasty.error(
                        DaltalorApp.application,
                        if (viewModel.productsRepo.currentLanguage == "ar")
                            "كمية محدودة"
                        else "Limited quantity",
                        Toast.LENGTH_LONG,
                        false
                    ).show()
                }
                "cart_limited_products_quantity" -> {
                    // The message includes the cart's maximum product quantity from the same
                    // response; the !! holds because the let only runs when successAddToCart is
                    // non-null.
                    Toasty.error(
                        DaltalorApp.application,
                        if (viewModel.productsRepo.currentLanguage == "ar")
                            "لقد وصلت إلى الحد الأقصى من العناصر للطلب. الحد هو ${result.successAddToCart!!.cartMaximumProductsQuantity}"
                        else "You reached maximum items order limit, Limit is ${result.successAddToCart!!.cartMaximumProductsQuantity}",
                        Toast.LENGTH_LONG,
                        false
                    ).show()
                }
                "product_limited_quantity" -> {
                    Toasty.error(
                        DaltalorApp.application,
                        if (viewModel.productsRepo.currentLanguage == "ar")
                            "لقد وصلت إلى الحد الأقصى لكمية هذا المنتج للطلب."
                        else "You reached maximum quantity of this product per order.",
                        Toast.LENGTH_LONG,
                        false
                    ).show()
                }
                "category_limit_reached" -> {
                    // Unlike the other limits, this message comes from a string resource, so it
                    // follows the app's resources rather than currentLanguage.
                    Toasty.error(
                        DaltalorApp.application,
                        DaltalorApp.application.getString(R.string.category_limit_reached),
                        Toast.LENGTH_LONG,
                        false
                    ).show()
                }
                "updated", "created" -> {
                    // For updated or created, the screen gets the product id with the requested
                    // quantity, and the cache stores that quantity with the order id.
                    viewModel.getProductAddedToCartObserver().value =
                        Pair(productId, quantity)
                    viewModel.cacheProduct(productId, quantity, isFavorite, isList, orderId)
                }
                "deleted" -> {
                    // When totalItem is 0 the empty observer fires instead of publishing quantity
                    // 0.0 for this product.
                    if (result.totalItem == 0) {
                        viewModel.getEmptyProductObserver().value = true
                    } else {
                        viewModel.getProductAddedToCartObserver().value = Pair(productId, 0.0)

                    }
                    // The cache still receives the quantity passed to the collector, not 0, for
                    // deleted items.
                    viewModel.cacheProduct(productId, quantity, isFavorite, isList, orderId)
                }
                "not_updated" -> {
                    Toasty.error(
                        DaltalorApp.application,
                        if (viewModel.productsRepo.currentLanguage == "ar") {
                            "عذرًا، شيء ما حدث بشكل خاطئ، نحن نعلم بذلك و نعمل على حل هذة المشكلة"
                        } else {
                            "Sorry, something went wrong, we know about it and are working to fix it"
                        },
                        Toast.LENGTH_LONG,
                        false
                    ).show()
                }
                else -> {
                }
            }
        }

    }

}
