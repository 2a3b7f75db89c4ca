/*
 * Fetches delivery addresses via getDeliveryAddressesUseCase and passes its Result straight to the
 * caller.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.home.presentation.models.DeliveryAddressesUI

private suspend fun HomeViewModel.fetchDeliveryAddressList(): Result<DeliveryAddressesUI> =
    getDeliveryAddressesUseCase()
