/*
 * Reacts to the server's answer to an order-product edit by switching on the action string in
 * successAddToCart. For created, updated and deleted outcomes, it publishes the new quantity (zero
 * for a deletion) or an empty flag to observers, then caches the product state through
 * cacheProductUseCase. Limit and failure outcomes show a long error toast, and out-of-stock goes
 * to its own observer. Loading is cleared after whichever branch ran, and an action not listed
 * here only clears loading.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.widget.Toast
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.models.responses.AddToCartResponse
import es.dmoral.toasty.Toasty

fun ProductDetailsViewModel.handleEditOrderProductsResponse(
    it: AddToCartResponse,
    productId: Int,
    quantity: Double,
    isFavorite: Boolean,
    isList: Boolean,
    orderId: String,
) {
    when (it.successAddToCart.action) {
        "updated", "created" -> {
            productAddedToCartObserver.value = Pair(productId, quantity)
            cacheProductUseCase(
                productId,
                quantity,
                isFavorite,
                isList,
                orderId,
            )
        }
        "deleted" -> {
            // A totalItem of zero raises the empty flag instead of publishing a quantity; for
            // example, a totalItem of 3 publishes Pair(productId, 0.0).
            if (it.totalItem == 0)
                emptyProductObserver.value = true
            else productAddedToCartObserver.value = Pair(productId, 0.0)
            // The cached quantity is the quantity passed in, not the 0.0 published above.
            cacheProductUseCase(
                productId,
                quantity,
                isFavorite,
                isList,
                orderId,
            )
        }
        "limited_quantity" -> {
            Toasty.error(
                DaltalorApp.application,
                if (productsRepo.sharedPreferences.getString("language") == "ar") "كمية محدودة" else "Limited quantity",
                Toast.LENGTH_LONG,
                false,
            )
                .show()
        }

        "out_of_stock" -> {
            // The action must be non-null to have matched "out_of_stock", so the !! cannot throw
            // here.
            outOfStockObserver.value = it.successAddToCart.action!!
        }
        "cart_limited_products_quantity" -> {
            Toasty.error(
                DaltalorApp.application,
                if (productsRepo.sharedPreferences.getString("language") == "ar") "لقد وصلت إلى الحد الأقصى من العناصر للطلب. الحد هو ${it.successAddToCart.cartMaximumProductsQuantity}" else "You reached maximum items order limit, Limit is ${it.successAddToCart.cartMaximumProductsQuantity}",
                Toast.LENGTH_LONG,
                false,
            )
                .show()
        }
        "product_limited_quantity" -> {
            Toasty.error(
                DaltalorApp.application,
                if (productsRepo.sharedPreferences.getString("language") == "ar") "لقد وصلت إلى الحد الأقصى لكمية هذا المنتج للطلب." else "You reached maximum quantity of this product per order.",
                Toast.LENGTH_LONG,
                false,
            )
                .show()
        }
        "category_limit_reached" -> {
            Toasty.error(
                DaltalorApp.application,
                DaltalorApp.application.getString(R.string.re_order_limit_msg),
                Toast.LENGTH_LONG,
                false,
            )
                .show()
        }
        "not_updated" -> {
            Toasty.error(
                DaltalorApp.application,
                if (productsRepo.sharedPreferences.getString("language") == "ar") "عذرًا، شيء ما حدث بشكل خاطئ، نحن نعلم بذلك و نعمل على حل هذة المشكلة" else "Sorry, something went wrong, we know about it and are working to fix it",
                Toast.LENGTH_LONG,
                false,
            )
                .show()
        }
    }
    setLoading(false)
}
