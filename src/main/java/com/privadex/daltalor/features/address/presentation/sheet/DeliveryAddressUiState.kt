/*
 * Immutable snapshot the address sheet renders: a loading flag, the fetched delivery addresses and
 * on-demand store data, all empty by default.
 */
package com.privadex.daltalor.features.address.presentation.sheet

import com.privadex.daltalor.features.home.presentation.models.DeliveryAddressesUI
import com.privadex.daltalor.features.home.presentation.models.OnDemandStoreData

data class DeliveryAddressUiState(
    val isLoading: Boolean = false,
    val deliveryAddress: DeliveryAddressesUI? = null,
    val onDemandStoreData: OnDemandStoreData? = null
)
