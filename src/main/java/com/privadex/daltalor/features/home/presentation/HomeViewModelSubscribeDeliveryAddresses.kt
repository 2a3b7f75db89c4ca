package com.privadex.daltalor.features.home.presentation

internal suspend fun HomeViewModel.subscribeDeliveryAddressesBody() {
    addressRepo.deliveryAddresses.collect { deliveryAddresses ->
        val defaultAddress = deliveryAddresses?.addressDateList?.find { it.isDefault == true }
        // The location flow only gets a pair when both coordinates are present.
        defaultAddress?.let { address ->
            val lat = address.latitude
            val lng = address.longitude
            if (lat != null && lng != null) {
                // defaultAddress is an AddressResponseUiModel which contains latitude and longitude
                _shareLocationChangedFlow.tryEmit(
                    lat to lng
                )

            }
        }

        // Runs even with no default address, which sets defaultAddress to null.
        updateState { currentState -> currentState.copy(defaultAddress = defaultAddress) }
    }
}
