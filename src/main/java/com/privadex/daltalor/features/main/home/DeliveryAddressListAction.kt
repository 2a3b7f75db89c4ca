/*
 * Shows loading, collects the delivery-address flow into the model through the list collector,
 * sends upstream errors to the catch handler, then hides loading.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.catch

class DeliveryAddressListAction(private val homeViewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val homeInstance = homeViewModel
        homeInstance.setIsLoading(true)
        homeInstance.homeRepo.getDeliveryAddress()
            .catch { DeliveryAddressListCatchHandler()(this, it) }
            .collect(DeliveryAddressListCollector(model = homeInstance))
        // Reached only if collection ends normally, including after the catch handler has absorbed
        // an upstream error.
        homeInstance.setIsLoading(false)


    }
}
