/*
 * Records in HomeViewModel state that the delivery address list has been requested.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.home.presentation.models.DeliveryAddressesUI

private fun HomeViewModel.applyDeliveryAddresses(result: DeliveryAddressesUI) {
    updateState { it.copy(isAddressListCalled = true) }
}
