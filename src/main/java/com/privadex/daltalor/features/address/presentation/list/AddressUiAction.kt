/*
 * Defines the requests the address list screen can send: loading the total item count and the
 * addresses, or deleting, editing or making one address default.
 */
package com.privadex.daltalor.features.address.presentation.list

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

sealed interface AddressUiAction {
    data object GetTotalItemsCount : AddressUiAction
    data object GetAddresses : AddressUiAction
    data class DeleteAddress(val addressId: Int) : AddressUiAction
    data class UpdateAddress(val addressModel: AddressResponseUiModel) : AddressUiAction
    data class MakeAddressDefault(val addressId: Int) : AddressUiAction

}
