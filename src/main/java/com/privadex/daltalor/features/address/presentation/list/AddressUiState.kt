/*
 * Holds the address list screen's state. Every field has a default, so AddressUiState() is an
 * empty, idle state whose cartTotalItemsCount stays null until set.
 */
package com.privadex.daltalor.features.address.presentation.list

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

data class AddressUiState(
    val isLoading: Boolean = false,
    val addressList: List<AddressResponseUiModel> = listOf(),
    val isAddressListLoaded: Boolean = false,
    val cartTotalItemsCount: Int? = null
) {
    companion object
}
