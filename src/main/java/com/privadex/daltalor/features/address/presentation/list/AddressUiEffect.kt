/*
 * Holds one-shot events for the address list screen: marking an address default by id, scrolling
 * to the top, and showing a delete error message.
 */
package com.privadex.daltalor.features.address.presentation.list

import com.privadex.daltalor.R

sealed interface AddressUiEffect {
    data class MakeAddressDefault(val addressId: Int) : AddressUiEffect
    data object ScrollToFirstPosition : AddressUiEffect
    data class ShowDeletedAddressError(val messageResId: Int = R.string.delete_address_error) : AddressUiEffect

}
