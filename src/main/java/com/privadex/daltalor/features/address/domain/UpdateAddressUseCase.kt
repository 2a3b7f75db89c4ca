/*
 * Sends an edited address to the address repository and then applies the server's answer to
 * session state and saved preferences. A repository failure is returned unchanged before anything
 * is written. On success, the user UUID is always stored. Store and city ids, default-address
 * preferences and a possible switch to scheduled orders apply only when the returned address is
 * flagged default. Finally, setNotifyMeWithValidAddress is called when the repository's isNotifyMe
 * flag is set.
 */
package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.domain.interactors.ISetOrderTypeUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.mapToAddressUIModel

class UpdateAddressUseCase(
    private val addressRepo: AddressRepo,
    private val homeRepo: HomeRepo,
    private val setOrderTypeUseCase: ISetOrderTypeUseCase
) : IUpdateAddressUseCase {
    override suspend fun invoke(
        addressModel: AddressResponseUiModel
    ): Result<AddressResponseUiModel> {
        val requestBody = hashMapOf<String, Any?>()
         // A missing id is sent as 0 and a missing note as "-". The remaining text fields fall
         // back to empty text, so every key is present in the request.
         requestBody["id"] = addressModel.id ?: 0
         requestBody["title"] = addressModel.title
         requestBody["note"] = addressModel.note ?: "-"
         requestBody["national_address"] = addressModel.nationalAddress ?: ""
         requestBody["building"] = addressModel.building ?: ""
         requestBody["floor"] = addressModel.floor ?: ""
         requestBody["apartment"] = addressModel.apartment ?: ""
         requestBody["latitude"] = addressModel.latitude
         requestBody["longitude"] = addressModel.longitude
         requestBody["is_default"] = addressModel.isDefault ?: false

        // getOrElse returns from invoke with the repository's failure, so a failed update leaves
        // session and preferences untouched.
        val response = addressRepo.updateAddress(requestBody).getOrElse {
            return Result.failure(it)
        }
        val addressUIModel = response.address.mapToAddressUIModel()
        // A null isStoreOnDemand counts as not on-demand. For example, a default address with null
        // here triggers the scheduled order type below.
        val isOnDemandStore = addressUIModel.isStoreOnDemand == true

        // Stored for every successful update, whether or not the address is default.
        homeRepo.sessionService.userUUID = response.uuid.toString()
        // The decision uses isDefault from the server's returned address, not the is_default value
        // sent in the request.
        if (addressUIModel.isDefault == true) {
            homeRepo.sessionService.storeId = response.storeID.toString()
            homeRepo.sessionService.cityId = response.cityId.toString()
        }
        homeRepo.sharedPreferences.apply {
            if (addressUIModel.isDefault == true) {
                saveBoolean("STORE_IN_REGION", response.inRegion)
                // The title and note come from the returned address. A null note is saved as empty
                // text rather than the "-" sent to the server.
                saveString("DEFAULT_ADDRESS", addressUIModel.title)
                saveString("DEFAULT_ADDRESS_NOTE", addressUIModel.note ?: "")
                saveBoolean("IS_STORE_ON_Demand",isOnDemandStore)
            }
        }
        // A default address without an on-demand store switches to scheduled orders
        if (addressUIModel.isDefault == true && !isOnDemandStore){
            setOrderTypeUseCase.invoke(OrderType.SCHEDULED)
        }

        if (addressRepo.isNotifyMe) {
            addressRepo.setNotifyMeWithValidAddress()
        }
        return Result.success(addressUIModel)
    }
}
