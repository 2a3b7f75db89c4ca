/*
 * Turns an add-to-cart server reply into observer updates and error toasts for the order details
 * screen. The reply's action string chooses the branch. The deleted, updated and created actions
 * push new cart quantities and totals to observers. The limit and failure actions show a long
 * error toast, and out_of_stock forwards the action to its own observer. After the branch,
 * accepted actions write the requested quantity to the product cache.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import android.widget.Toast
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import es.dmoral.toasty.Toasty

/**
 * Clears loading on every path, whatever the action, including a null or unrecognised one. The cache
 * update runs only when the server accepted the change.
 */
suspend fun OrderDetailsViewModel.handleAddToCartResponse(
    response: AddToCartResponse,
    product: ProductUIModel,
    quantity: Double,
    orderId: String
) {
    // A null action skips every branch, and because it is not in the accepted list below, it also
    // skips the cache write.
    response.successAddToCart.action?.let { result ->
        when (result) {
            "deleted" -> {
                // If the cart total drops to zero, the screen gets the empty signal instead of a
                // zero quantity for this product. For example, totalItem 0 sets
                // emptyProductObserver, while totalItem 3 posts (product.id, 0.0).
                if (response.totalItem == 0) emptyProductObserver.setValue(true)
                else addToCartUIModelObserver.setValue(product.id to 0.0)
                // Totals are posted in both cases, with the price sent as its string form.
                totalItemPriceObserver.setValue(response.totalItem to response.totalPrice.toString())
            }

            "not_updated" -> {
                // The toast language follows getSyncedLanguageUseCase; any value other than "ar"
                // gets the English text.
                Toasty.error(
                    DaltalorApp.application, if (getSyncedLanguageUseCase() == "ar") {
                        "عذرًا، شيء ما حدث بشكل خاطئ، نحن نعلم بذلك و نعمل على حل هذة المشكلة"
                    } else {
                        "Sorry, something went wrong, we know about it and are working to fix it"
                    }, Toast.LENGTH_LONG, false
                ).show()
            }

            "updated", "created" -> {
                // The quantity posted is the one that was requested, not a value read from the
                // response.
                addToCartUIModelObserver.setValue(product.id to quantity)
                totalItemPriceObserver.setValue(response.totalItem to response.totalPrice.toString())
                // The per-item price comes from the response, so it reflects the server's pricing
                // rather than a local calculation.
                totalPricePerItemObserver.setValue(
                    product.id to response.successAddToCart.totalPricePerItem.toString()
                )
            }

            "limited_quantity" -> Toasty.error(
                DaltalorApp.application, if (getSyncedLanguageUseCase() == "ar") {
                    "كمية محدودة"
                } else {
                    "Limited quantity"
                }, Toast.LENGTH_LONG, false
            ).show()

            "out_of_stock" -> outOfStockObserver.setValue(result)
            "cart_limited_products_quantity" -> Toasty.error(
                DaltalorApp.application, if (getSyncedLanguageUseCase() == "ar") {
                    "لقد وصلت إلى الحد الأقصى من العناصر للطلب. الحد هو ${response.successAddToCart.cartMaximumProductsQuantity}"
                } else {
                    "You reached maximum items order limit, Limit is ${response.successAddToCart.cartMaximumProductsQuantity}"
                }, Toast.LENGTH_LONG, false
            ).show()

            "product_limited_quantity" -> Toasty.error(
                DaltalorApp.application, if (getSyncedLanguageUseCase() == "ar") {
                    "لقد وصلت إلى الحد الأقصى لكمية هذا المنتج للطلب."
                } else {
                    "You reached maximum quantity of this product per order."
                }, Toast.LENGTH_LONG, false
            ).show()

            "category_limit_reached" -> {
                // Unlike the other toasts, this text comes from a string resource instead of the
                // synced-language check.
                Toasty.error(
                    DaltalorApp.application,
                    DaltalorApp.application.getString(R.string.category_limited_quantity),
                    Toast.LENGTH_LONG,
                    false
                ).show()
            }

            else -> {}
        }
    }
    // The requested quantity is cached only when the server accepted the change.
    if (response.successAddToCart.action in listOf("deleted", "updated", "created")) {
        // The favourite and list flags are copied from the product as passed in. For the deleted
        // action, the observer shows 0.0, but the cache receives the quantity argument as given.
        cacheProductUseCase(
            product.id, quantity, product.isFavorite, product.isAddedToList, orderId
        )
    }
    setLoading(false)
}
