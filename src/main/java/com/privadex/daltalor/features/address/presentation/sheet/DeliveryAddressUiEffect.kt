package com.privadex.daltalor.features.address.presentation.sheet

import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel

/**
 * Events handled outside rendered state: ShowError carries the failure behind the error toast, and
 * AddressUiSaved makes the sheet clear loading and close.
 */
sealed interface DeliveryAddressUiEffect {

    data class ShowError(val message: Throwable) : DeliveryAddressUiEffect
    data class AddressUiSaved(val savedAddress: SetAddressResponseUIModel) : DeliveryAddressUiEffect
}
