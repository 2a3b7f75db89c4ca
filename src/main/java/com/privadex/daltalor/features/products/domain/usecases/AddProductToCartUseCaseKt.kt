/*
 * Maps each rejection action on an add-to-cart response to an AddProductToCartException with the
 * matching string resource. The JvmName annotation fixes the name of the Java class that holds
 * this extension.
 */
@file:JvmName("AddProductToCartUseCaseKt")

package com.privadex.daltalor.features.products.domain.usecases

import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException

/**
 * AddProductToCartUseCase calls this only for its six rejection actions, so not_updated and the
 * else branch both give the generic message.
 */
fun AddToCartResponse.SuccessAddToCartResponse.getError(): AddProductToCartException {
    // Only cart_limited_products_quantity fills args, with the cart's maximum product count as
    // text; every other case passes an empty string.
    return when (action) {
        "not_updated" -> AddProductToCartException(R.string.something_went_wrong, "")
        "out_of_stock" -> AddProductToCartException(R.string.add_to_cart_out_of_stock_error, "")
        "cart_limited_products_quantity" -> AddProductToCartException(
            R.string.add_to_cart_products_limit_error,
            args = cartMaximumProductsQuantity.toString()
        )

        "category_limit_reached" -> AddProductToCartException(
            R.string.add_to_cart_category_quantity_error,
            args = ""
        )

        "product_limited_quantity" -> AddProductToCartException(
            R.string.add_to_cart_products_quantity_limit_error, ""
        )

        "limited_quantity" -> AddProductToCartException(R.string.add_to_cart_quantity_error, "")
        else -> AddProductToCartException(R.string.something_went_wrong, "")
    }
}
