/*
 * Consumes the nullable result of a set-address call and spreads it across HomeViewModel:
 * on-demand store data, order type, loading flag, stored preferences and the address-saved
 * observer. The on-demand flag is computed once for the state update and order type. The
 * preference write reads it again from the value. The final step calls
 * setNotifyMeWithValidAddress, after every save.
 */
package com.privadex.daltalor.features.main.home

import com.privadex.daltalor.data.models.responses.SetAddressResponseRemote
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.accesslocation.models.SetAddressResponseUIModel
import com.privadex.daltalor.features.location.accesslocation.models.mapToAddressUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import com.privadex.daltalor.features.main.home.models.OnDemandStoreData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies a set-address result; a null value keeps the saved ids but still saves false flags and empty
 * on-demand data.
 */
private class HomeViewModelUpdateAddressCollector(private val model: HomeViewModel,
                                                  private val addressModel: AddressResponseUiModel) :
    FlowCollector<SetAddressResponseRemote?> {
    override suspend fun emit(value: SetAddressResponseRemote?) {
        // Only an explicit true counts, so a null response or a null flag both give false.
        val isStoreOnDemand: Boolean = value?.isStoreOnDemand == true
        //update on demand store info
        model.onDemandStoreData.update {
            // The whole OnDemandStoreData is replaced rather than merged, so a null response
            // clears sla, from and to.
            OnDemandStoreData(
                isStoreOnDemand = isStoreOnDemand,
                sla = value?.onDemandSla,
                from = value?.onDemandFrom,
                to = value?.onDemandTo)
        }

        //update app order type
        model.updateOrderType(isStoreOnDemand)
        model.showLoadingObserver.value = false

        // save user data
        if (value != null) {
            model.homeRepo.sharedPreference.saveString("USER_UUID", value.uuid.toString())
            model.saveStoreId(value.storeID.toString())
            model.saveCityId(value.cityId.toString())
        }
        model.saveIsInRegion(value?.inRegion == true)
        model.saveAddressTitle(addressModel.title)
        model.saveAddressNote(addressModel.note.orEmpty())
        model.homeRepo.sharedPreference.saveBoolean("IS_STORE_ON_Demand", value?.isStoreOnDemand == true)
        // The observer receives null for a null response; otherwise the remote fields are copied
        // into a fresh UI model, with product lists mapped item by item.
        model.addressSavedObserver.value = value?.let { remote ->
            SetAddressResponseUIModel().apply {
                inRegion = remote.inRegion
                this.isStoreOnDemand = remote.isStoreOnDemand
                storeId = remote.storeID
                cityId = remote.cityId
                uuid = remote.uuid
                defaultCustomerAddressId = remote.defaultCustomerAddressId
                type = remote.type
                // A null cart list stays null, while the out-of-stock list is mapped directly.
                cartItemsList = remote.cartItemsList?.map { it.mapToProductUIModel() }
                outStockItemsList = remote.outStockItemsList.map { it.mapToProductUIModel() }
                address = remote.address.mapToAddressUIModel()
                sla = remote.onDemandSla
                onDemandFrom = remote.onDemandFrom
                onDemandTo = remote.onDemandTo
            }
        }
        model.setNotifyMeWithValidAddress()
    }
}
