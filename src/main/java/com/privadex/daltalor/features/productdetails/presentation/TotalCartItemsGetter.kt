/*
 * Function reference that reads `totalCartItems` from a UI state, which may be null.
 */
package com.privadex.daltalor.features.productdetails.presentation

internal val totalCartItemsGetter: (ProductDetailsUiState) -> Int? = ProductDetailsUiState::totalCartItems
