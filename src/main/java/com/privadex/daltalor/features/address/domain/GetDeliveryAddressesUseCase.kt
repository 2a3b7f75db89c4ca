/*
 * Fetches delivery addresses, converts them to UI models and publishes them to AddressRepo. When
 * an address is marked default, its on-demand fields become the repo's on-demand store data and
 * flag. A store without on-demand service forces scheduled ordering.
 */
package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.domain.interactors.ISetOrderTypeUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.home.presentation.models.DeliveryAddressesUI
import com.privadex.daltalor.features.home.presentation.models.OnDemandStoreData
import com.privadex.daltalor.features.location.presentation.accesslocation.models.mapToAddressUIModel
import com.daltalor.shared.models.NetworkError

class GetDeliveryAddressesUseCase(
    private val addressRepo: AddressRepo,
    private val setOrderTypeUseCase: ISetOrderTypeUseCase
) : IGetDeliveryAddressesUseCase {
    override suspend fun invoke() =
        addressRepo
            .getDeliveryAddress()
            .map { remoteData ->
                remoteData.deliveryAddressDataRemote?.let { remote ->
                    DeliveryAddressesUI(
                        addressDateList = ArrayList(remote.addressDateList.map { it.mapToAddressUIModel() })
                    )
                }.also { addressesUI ->
                    addressRepo.updateDeliveryAddresses(addressesUI)
                    addressesUI?.let {
                        // isDefault == true treats null as not default; with no default address,
                        // on-demand data and order type stay as they were.
                        val defaultAddress = it.addressDateList?.firstOrNull { it.isDefault == true }
                        defaultAddress?.let { response ->
                            val isStoreOnDemand = response.isStoreOnDemand == true
                            addressRepo.updateOnDemandStoreData(
                                OnDemandStoreData(
                                    isStoreOnDemand = isStoreOnDemand,
                                    sla = response.onDemandSla,
                                    from = response.onDemandFrom,
                                    to = response.onDemandTo
                                )
                            )
                            if (isStoreOnDemand.not())
                                setOrderTypeUseCase.invoke(OrderType.SCHEDULED)
                            addressRepo.setIsStoreOnDemand(isStoreOnDemand)
                        }
                    }
                } ?: throw NetworkError.UnExpected
            }
}
