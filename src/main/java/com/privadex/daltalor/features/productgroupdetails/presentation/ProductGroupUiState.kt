/*
 * Screen state holding only the cart item count, null until known.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

data class ProductGroupUiState(
    val totalCartItems: Int? = null,
)
