/*
 * Holds an optional address data object that wraps a list of address UI models; both properties
 * are mutable vars.
 */
package com.privadex.daltalor.features.main.home.sheets

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

data class DeliveryAddressResponseUIModel(
    var deliveryAddressDataUIModel: DeliveryAddressDataUIModel?
) {
    data class DeliveryAddressDataUIModel(
        var addressDateList: List<AddressResponseUiModel>
    )
}
