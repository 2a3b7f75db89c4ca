/*
 * Reads the nullable totalCartItems count from a BrandDetailsUiState.
 */
package com.privadex.daltalor.features.brands.presentation.details

internal object BrandsDetailsFragmentTotalCartItemsProperty : Function1<BrandDetailsUiState, Int?> {

    override fun invoke(state: BrandDetailsUiState): Int? = state.totalCartItems
}
