/*
 * Holds the product details screen's state: the cart item total, the last add-to-cart response and
 * an action, all null until set.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.data.models.responses.AddToCartResponse

data class ProductDetailsUiState(
    val totalCartItems: Int? = null,
    val addToCartResponse: AddToCartResponse? = null,
    val action: ProductDetailsUiAction? = null,
)
