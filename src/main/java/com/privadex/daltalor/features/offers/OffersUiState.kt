/*
 * Offers screen state: a loading flag and a cart item count, which is null by default.
 */
package com.privadex.daltalor.features.offers

data class OffersUiState(
    val isLoading: Boolean = false,
    val cartTotalItemsCount: Int? = null,
)
