/*
 * Immutable state holding a loading flag, brand rows and a price range, all defaulting to false,
 * empty or zero.
 */
package com.privadex.daltalor.features.products.presentation.sheets

import com.privadex.daltalor.features.products.presentation.models.BrandsDataUIModel

data class FilterProductsUiState (
    val isLoading: Boolean = false,
    val brandsList: List<BrandsDataUIModel.BrandsUIModel> = emptyList(),
    val minPrice: Double = 0.0,
    val maxPrice: Double = 0.0
)
