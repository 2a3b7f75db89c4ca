/*
 * Exposes the cart count of ProductsUiState as a property reference that other code can reuse.
 */
package com.privadex.daltalor.features.products.presentation

internal val TotalCartItemsProperty = ProductsUiState::totalCartItems
