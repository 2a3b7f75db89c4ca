/*
 * Holds the search screen's state, with helpers that return an updated copy and leave the original
 * state unchanged.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

data class ProductSearchUiState(
    val totalCartItems: Int? = null,
    val totalCounts: Int? = 0,
    val emptyProducts: Boolean = false,
    val productsModel: List<ProductUIModel> = emptyList()
)

/**
 * Every product whose id equals productId is passed to update, so duplicates all change; with no
 * match the copy's list equals the original.
 */
fun ProductSearchUiState.listProducts(productId: Int, update: (ProductUIModel) -> ProductUIModel) =
    copy(productsModel = productsModel.map { if (it.id == productId) update(it) else it })

fun ProductSearchUiState.updateCartProducts(productId: Int, quantity: Double) =
    listProducts(productId) { it.copy(cartProductQuantity = quantity) }
