/*
 * Makes an address the default by sending it with is_default forced to true, then applies the
 * response everywhere the default matters. The request carries only id, title, note and
 * coordinates. On success, it sets the order type when needed, stores on-demand store data, and
 * writes the session ids and preferences unconditionally. It then hands the mapped response to the
 * repository as the new default. A repository failure is returned before any of these writes
 * happen.
 */
package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.domain.interactors.ISetOrderTypeUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.home.presentation.models.OnDemandStoreData
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.mapToSetAddressUIModel

class UpdateDefaultAddressUseCase(
    private val addressRepo: AddressRepo,
    private val homeRepo: HomeRepo,
    private val setOrderTypeUseCase: ISetOrderTypeUseCase
) : IUpdateDefaultAddressUseCase {
    override suspend fun invoke(
        address: AddressResponseUiModel
    ): Result<SetAddressResponseUIModel> {

        val requestBody = hashMapOf<String, Any?>()
        // A missing id is sent as 0 and a missing note as "-". The building, floor, apartment and
        // national address fields of the input are not sent.
        requestBody["id"] = address.id ?: 0
        requestBody["title"] = address.title
        requestBody["note"] = address.note ?: "-"
        requestBody["latitude"] = address.latitude
        requestBody["longitude"] = address.longitude
        requestBody["is_default"] = true

        // Returning early here keeps the order type, session and preferences unchanged when the
        // update fails.
        val response = addressRepo.updateAddress(requestBody).getOrElse {
            return Result.failure(it)
        }
        // Without an on-demand store only scheduled orders are possible
        if (response.isStoreOnDemand != true) {
            setOrderTypeUseCase.invoke(OrderType.SCHEDULED)
        }
        // A null isStoreOnDemand is stored as false. The sla, from and to values pass through
        // exactly as the response gives them.
        addressRepo.updateOnDemandStoreData(
            OnDemandStoreData(
                isStoreOnDemand = response.isStoreOnDemand ?: false,
                sla = response.onDemandSla,
                from = response.onDemandFrom,
                to = response.onDemandTo
            )
        )
        homeRepo.sessionService.userUUID = response.uuid.toString()
        homeRepo.sessionService.storeId = response.storeID.toString()
        homeRepo.sessionService.cityId = response.cityId.toString()

        homeRepo.sharedPreferences.apply {
            saveBoolean("STORE_IN_REGION", response.inRegion)
            // Title and note come from the input address, while the remaining preference values
            // come from the response.
            saveString("DEFAULT_ADDRESS", address.title)
            saveString("DEFAULT_ADDRESS_NOTE", address.note ?: "")
            saveBoolean("IS_STORE_ON_Demand",response.isStoreOnDemand ?: false)
            // Written true on every successful call, unlike UpdateAddressUseCase, which only calls
            // setNotifyMeWithValidAddress when isNotifyMe is set.
            saveBoolean("IS_NOTIFY_USER_WITH_VALID_ADDRESS",true)

        }
        // The response is mapped once for the repository and again for the returned result, so the
        // caller and the repository each get a separate mapping call.
        addressRepo.updateDefaultAddress(response.mapToSetAddressUIModel())
        return Result.success(response.mapToSetAddressUIModel())
    }
}
