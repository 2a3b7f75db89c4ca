/*
 * Defines the address repository. Its suspend calls return a Kotlin Result for remote address,
 * city, geocoding and token work, and it also holds state that use cases write and screens
 * observe. The two StateFlows hold the latest on-demand store data and delivery addresses. They
 * are written through updateOnDemandStoreData and updateDeliveryAddresses, which
 * GetDeliveryAddressesUseCase calls after each successful fetch. defaultAddressUpdateEvents
 * carries default-address changes as events.
 */
package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.data.models.requests.AddressRequest
import com.privadex.daltalor.data.models.requests.ReverseGeocodingRequest
import com.privadex.daltalor.data.models.responses.AddressesResponse
import com.privadex.daltalor.data.models.responses.CitiesResponse
import com.privadex.daltalor.data.models.responses.DeliveryAddressResponse
import com.privadex.daltalor.data.models.responses.LocationSupportResponse
import com.privadex.daltalor.data.models.responses.ReverseGeocodingResponse
import com.privadex.daltalor.data.models.responses.SetAddressResponse
import com.privadex.daltalor.features.home.presentation.models.DeliveryAddressesUI
import com.privadex.daltalor.features.home.presentation.models.OnDemandStoreData
import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel
import java.util.HashMap
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface AddressRepo {
    val accessToken: String
    val isNotifyMe: Boolean
    val onDemandStoreData: StateFlow<OnDemandStoreData?>
    val deliveryAddresses: StateFlow<DeliveryAddressesUI?>
    val defaultAddressUpdateEvents: SharedFlow<SetAddressResponseUIModel>
    suspend fun checkLocationSupport(
        lat: String?,
        lng: String?,
        regionCode: String?
    ): Result<LocationSupportResponse>

    suspend fun saveAddress(request: AddressRequest): Result<SetAddressResponse>
    suspend fun updateDefaultAddress(model: SetAddressResponseUIModel)
    suspend fun getCities(): Result<CitiesResponse>
    suspend fun getSites(request: ReverseGeocodingRequest): Result<ReverseGeocodingResponse>
    suspend fun getDeliveryAddress(): Result<DeliveryAddressResponse>
    suspend fun getAddressesList(): Result<AddressesResponse>
    /**
     * Typed Any, while the endpoint reports a Boolean.
     */
    suspend fun deleteAddress(id: Int): Result<Any>
    /**
     * Values may be null here, unlike the Map<String, Any> that AddressApis.updateAddress takes.
     */
    suspend fun updateAddress(queries: HashMap<String, Any?>): Result<SetAddressResponse>
    suspend fun updateFcmToken(updateLocation: Boolean): Result<Any>
    fun showToolTip()
    fun showLocationScreen()
    fun setNotifyMeWithValidAddress()
    /**
     * Accepts null, which GetDeliveryAddressesUseCase passes when the server returns no address
     * data.
     */
    fun updateDeliveryAddresses(value: DeliveryAddressesUI?)
    fun updateOnDemandStoreData(value: OnDemandStoreData?)
    fun setGuest(isGuest: Boolean)
    fun setIsStoreOnDemand(isOnDemandEnable: Boolean)
    fun shouldShowToolTip(): Boolean
}
