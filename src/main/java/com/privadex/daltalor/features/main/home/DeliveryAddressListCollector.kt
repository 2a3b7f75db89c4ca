/*
 * Flow collector that turns each delivery-address response into the UI model on the view model.
 * When a default address exists, it copies that address's on-demand details into the on-demand
 * store state, updates the order type and saves the flag to shared preferences.
 */
package com.privadex.daltalor.features.main.home

import com.privadex.daltalor.data.models.responses.DeliveryAddressRemote
import com.privadex.daltalor.features.main.home.models.OnDemandStoreData
import com.privadex.daltalor.features.main.home.models.mapToDeliveryAddressDataUIModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DeliveryAddressListCollector<T>(private val model: HomeViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: a null value, or a null inner data field, sets the observer to null.
        val deliveryAddress = value as DeliveryAddressRemote?
        model.deliveryAddressObserver.value =
            deliveryAddress?.deliveryAddressDataRemote?.run {
                mapToDeliveryAddressDataUIModel()
            }
        // Apply the on-demand settings of the default address
        model.deliveryAddressObserver.value?.addressDateList?.firstOrNull { it.isDefault == true }
            ?.let { selectedAddressUI ->
                val isStoreOnDemand = selectedAddressUI.isStoreOnDemand ?: false
                // Runs only when some address has isDefault exactly true; otherwise on-demand
                // state, order type and preference keep their earlier values.
                model.onDemandStoreData.update {
                    OnDemandStoreData(
                        isOnDemandSupported = isStoreOnDemand,
                        sla = selectedAddressUI.onDemandSla,
                        fromTime = selectedAddressUI.onDemandFrom,
                        toTime = selectedAddressUI.onDemandTo
                    )
                }
                // A null isStoreOnDemand has already become false here, so the order type and
                // preference get false.
                model.updateOrderType(isStoreOnDemand)
                model.homeRepo.sharedPreference.saveBoolean(
                    "IS_STORE_ON_Demand",
                    isStoreOnDemand
                )
            }
    }
}
