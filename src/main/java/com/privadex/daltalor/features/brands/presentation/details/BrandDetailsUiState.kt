/*
 * Holds the cart item count, which stays null until a value is supplied.
 */
package com.privadex.daltalor.features.brands.presentation.details

data class BrandDetailsUiState(
    val totalCartItems: Int? = null
)
