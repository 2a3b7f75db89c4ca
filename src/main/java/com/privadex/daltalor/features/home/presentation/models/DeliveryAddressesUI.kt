/*
 * Wraps a list of delivery addresses.
 */
package com.privadex.daltalor.features.home.presentation.models

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

/**
 * The val cannot be reassigned, but its ArrayList contents can still change.
 */
data class DeliveryAddressesUI(
    val addressDateList: ArrayList<AddressResponseUiModel>
)
