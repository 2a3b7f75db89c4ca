/*
 * Holds the products screen's cart item count, which is null by default.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ProductsUiState(
    val totalCartItems: Int? = null
)
