/*
 * Routes the server's answer to a quantity edit by its action string. Limit and stock actions show
 * an error toast or set outOfStockObserver. The deleted, updated and created actions push
 * quantities and totals to the view model's observers. Toast texts are Arabic when the
 * repository's currentLanguage is "ar" and English otherwise, except for the category limit, which
 * uses a string resource.
 */
package com.privadex.daltalor.features.main.orderdetails

import android.widget.Toast
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.models.responses.AddToCartRemoteResponse
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies one edit of a product's quantity inside an existing order. The cached product is updated
 * only when the server accepted the edit.
 */
private class EditOrderProductsCollector(
    private val viewModel: OrderDetailsViewModel,
    private val product: ProductUIModel,
    private val quantity: Double,
    private val orderId: String
) : FlowCollector<AddToCartRemoteResponse?> {

    /**
     * emit uses the product, quantity and orderId given at construction, not values echoed by the
     * response, so a new collector is needed for each edit.
     */
    override suspend fun emit(
        value: AddToCartRemoteResponse?
    ) {
        val successAddToCart = value?.successAddToCart
        val action = successAddToCart?.action
        // A null response, a missing successAddToCart or a missing action skips every UI update
        // and also the caching below. An action not listed matches no branch and changes nothing.
        if (value != null && successAddToCart != null && action != null) {
            // Error actions only inform the user: they touch no totals, quantities or cache.
            when (action) {
                "out_of_stock" -> viewModel.outOfStockObserver.value = action
                "product_limited_quantity" -> Toasty.error(
                    DaltalorApp.application,
                    if (viewModel.orderDetailsRepo
                            .currentLanguage == "ar"
                    ) "لقد وصلت إلى الحد الأقصى لكمية هذا المنتج للطلب."
                    else "You reached maximum quantity of this product per order.",
                    Toast.LENGTH_LONG, false
                ).show()
                "deleted" -> {
                    // When totalItem is 0, only emptyProductObserver is set. Otherwise the product
                    // id is paired with 0.0 on addToCartUIModelObserver.
                    if (value.totalItem == 0) viewModel.emptyProductObserver.value = true
                    else viewModel.addToCartUIModelObserver.value = Pair(
                        product.id,
                        0.0
                    )
                    // The totals are published in both deleted cases, including the empty one;
                    // totalPrice is sent as text.
                    viewModel.totalItemPriceObserver.value =
                        Pair(value.totalItem, value.totalPrice.toString())
                }
                "not_updated" -> Toasty.error(
                    DaltalorApp.application,
                    if (viewModel.orderDetailsRepo
                            .currentLanguage == "ar"
                    ) "عذرًا، شيء ما حدث بشكل خاطئ، نحن نعلم بذلك و نعمل على حل هذة المشكلة"
                    else "Sorry, something went wrong, we know about it and are working to fix it",
                    Toast.LENGTH_LONG, false
                ).show()
                "updated", "created" -> {
                    // The UI receives the requested quantity, not a value from the response; for
                    // example, an edit to 3.0 pushes (product.id, 3.0).
                    viewModel.addToCartUIModelObserver.value = Pair(product.id, quantity)
                    viewModel.totalItemPriceObserver.value =
                        Pair(value.totalItem, value.totalPrice.toString())
                    // The per-line price is read from successAddToCart, not from the response's
                    // top level, and is sent as a string keyed by product id.
                    viewModel.totalPricePerItemObserver.value =
                        Pair(
                            product.id, successAddToCart.totalPricePerItem
                                .toString()
                        )
                }
                "limited_quantity" -> Toasty.error(
                    DaltalorApp.application,
                    if (viewModel.orderDetailsRepo
                            .currentLanguage == "ar"
                    ) "كمية محدودة" else "Limited quantity",
                    Toast.LENGTH_LONG, false
                ).show()
                "category_limit_reached" -> Toasty.error(
                    DaltalorApp.application,
                    DaltalorApp.application.getString(R.string.you_entered_max_cat),
                    Toast.LENGTH_LONG, false
                ).show()
                "cart_limited_products_quantity" -> Toasty.error(
                    DaltalorApp.application,
                    if (viewModel.orderDetailsRepo
                            .currentLanguage == "ar"
                    ) "لقد وصلت إلى الحد الأقصى من العناصر للطلب. الحد هو ${successAddToCart.cartMaximumProductsQuantity}"
                    else "You reached maximum items order limit, Limit is ${successAddToCart.cartMaximumProductsQuantity}",
                    Toast.LENGTH_LONG, false
                ).show()
            }
        }
        // Runs only when the server accepted the edit, using the requested quantity and orderId.
        if (action == "updated" || action == "created" || action == "deleted") {
            // The product's own isFavorite and isAddedToList flags are stored alongside the new
            // quantity and the order id.
            viewModel.cacheProduct(
                product.id, quantity, product.isFavorite,
                product.isAddedToList, orderId
            )
        }
    }
}
