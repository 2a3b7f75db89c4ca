package com.privadex.daltalor.features.address.presentation.sheet

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

/**
 * Requests the sheet sends its view model: load the address list, or update using the address the
 * user tapped.
 */
sealed interface DeliveryAddressUiAction {
    data object GetDeliveryAddressUiList: DeliveryAddressUiAction
    data class UpdateAddressUi(val addressModel: AddressResponseUiModel): DeliveryAddressUiAction
}
