/*
 * Keeps a delivery-address repository over several collaborators: suspend methods pass address,
 * city, location-support and push-token calls through ApiClient so each returns a Result, and
 * reverse geocoding goes through a separate external-call path to Huawei's site service. Boolean
 * flags for guest mode, on-demand store, notify-me and tooltip state are written to and read from
 * SharedPreference under fixed keys. Delivery addresses and on-demand store data live in state
 * flows that start as null until an update method is called. Default-address changes travel as
 * one-off events on a shared flow that collectors must already be subscribed to.
 */
package com.privadex.daltalor.features.address.data

import com.privadex.daltalor.data.models.requests.AddressRequest
import com.privadex.daltalor.data.models.requests.ReverseGeocodingRequest
import com.privadex.daltalor.data.models.requests.UpdatePushNotificationTokenRequest
import com.privadex.daltalor.data.models.responses.AddressesResponse
import com.privadex.daltalor.data.models.responses.CitiesResponse
import com.privadex.daltalor.data.models.responses.DeliveryAddressResponse
import com.privadex.daltalor.data.models.responses.LocationSupportResponse
import com.privadex.daltalor.data.models.responses.ReverseGeocodingResponse
import com.privadex.daltalor.data.models.responses.SetAddressResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.auth.data.AppApis
import com.privadex.daltalor.features.home.presentation.models.DeliveryAddressesUI
import com.privadex.daltalor.features.home.presentation.models.OnDemandStoreData
import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AddressRepoImpl (
    private val sessionService : SessionService,
    private val sharedPreferences: SharedPreference,
    private val addressApis: AddressApis,
    private val appApis: AppApis,
    private val huaweiReverseGecodingApis: HuaweiReverseGecodingApis
): AddressRepo {

    /**
     * Holds the latest value pushed through updateOnDemandStoreData; collectors see null until
     * that method has run once.
     */
    private val _onDemandStoreData = MutableStateFlow<OnDemandStoreData?>(null)

    private val _deliveryAddresses = MutableStateFlow<DeliveryAddressesUI?>(null)

    /**
     * No replay and no buffer: emit suspends until every current subscriber has taken the event,
     * and an event emitted with no subscriber is lost.
     */
    private val _defaultAddressUpdateEvents = MutableSharedFlow<SetAddressResponseUIModel>()

    /**
     * Keys for SharedPreference booleans; renaming any of these strings means values saved under
     * the old key are no longer read.
     */
    companion object {
        private const val IS_GUEST_USER = "IS_GUEST_USER"
        private const val IS_STORE_ON_DEMAND = "IS_STORE_ON_Demand"
        private const val IS_NOTIFY_USER = "IS_NOTIFY_USER"
        private const val IS_NOTIFY_USER_WITH_VALID_ADDRESS = "IS_NOTIFY_USER_WITH_VALID_ADDRESS"
        private const val IS_GO_TO_HOME = "is_go_home"
        private const val SHOW_TOOLTIP = "showToolTip"
        // The encoded key is appended straight onto this base, so it has to keep ending with the
        // key query parameter.
        private const val GET_SITES_URL = "https://siteapi.cloud.huawei.com/mapApi/v1/siteService/reverseGeocode?key="
        private const val API_KEY = "YOUR_HUAWEI_SITE_API_KEY"
    }

    override val onDemandStoreData: StateFlow<OnDemandStoreData?> = _onDemandStoreData.asStateFlow()

    override val deliveryAddresses: StateFlow<DeliveryAddressesUI?> = _deliveryAddresses.asStateFlow()

    /**
     * Read from sessionService on every access rather than cached, so a token refreshed in the
     * session shows up here at once.
     */
    override val accessToken: String
        get() = sessionService.accessToken

    override val defaultAddressUpdateEvents: SharedFlow<SetAddressResponseUIModel> = _defaultAddressUpdateEvents.asSharedFlow()

    override val isNotifyMe: Boolean
        get() = sharedPreferences.getBoolean(IS_NOTIFY_USER)

    override suspend fun checkLocationSupport(
        latitude: String?, longitude: String?, region: String?
    ): Result<LocationSupportResponse> {
        // Each backend call is handed to ApiClient, which turns it into the Result the caller
        // receives.
        return ApiClient {
            addressApis.checkLocationSupport(latitude, longitude, region)
        }
    }

    override suspend fun deleteAddress(addressId: Int): Result<Boolean> {
        return ApiClient {
            addressApis.deleteAddress(addressId)
        }
    }

    override suspend fun getAddressesList(): Result<AddressesResponse> {
        return ApiClient {
            addressApis.getAddressesList()
        }
    }

    override suspend fun getCities(
    ): Result<CitiesResponse> {
        return ApiClient {
            addressApis.getDaltalorLocations()
        }
    }

    override suspend fun getDeliveryAddress(): Result<DeliveryAddressResponse> {
        return ApiClient {
            addressApis.getAddress()
        }
    }

    override suspend fun getSites(body: ReverseGeocodingRequest): Result<ReverseGeocodingResponse> {
        // Uses invokeExternalCall instead of the plain ApiClient call because the request goes to
        // the external reverse-geocoding service, not the app backend.
        return ApiClient.invokeExternalCall {
            // Reverse Geocoding
            val reverseGeocodeUrl = GET_SITES_URL + URLEncoder.encode(API_KEY)
            huaweiReverseGecodingApis.getSites(reverseGeocodeUrl, body)
        }
    }

    override suspend fun saveAddress(addressRequest: AddressRequest): Result<SetAddressResponse> {
        return ApiClient {
            addressApis.setAddress(addressRequest)
        }
    }


    override suspend fun updateAddress(queries : HashMap<String,Any?>): Result<SetAddressResponse> {
        return ApiClient {
            // filterValues drops null entries, so every value left is non-null and matches the
            // cast; for example {"label":"Home","floor":null} is sent as {"label":"Home"}.
            @Suppress("UNCHECKED_CAST")
            addressApis.updateAddress(queries.filterValues { it != null } as Map<String, Any>)
        }
    }

    override suspend fun updateFcmToken(hasPlayServices: Boolean): Result<String> {
        return ApiClient {
            // The FCM token is taken from the session at call time, paired with whether the device
            // has Play Services.
            val updateFcmTokenRequest = UpdatePushNotificationTokenRequest(
                sessionService.fcmToken, hasPlayServices
            )
            appApis.updateFcmToken(updateFcmTokenRequest)
        }
    }

    override suspend fun updateDefaultAddress(event: SetAddressResponseUIModel) {
        // Suspends until subscribed collectors receive the event.
        _defaultAddressUpdateEvents.emit(event)
    }

    override fun setGuest(value: Boolean) {
        sharedPreferences.saveBoolean(IS_GUEST_USER, value)
    }

    override fun setIsStoreOnDemand(value: Boolean) {
        sharedPreferences.saveBoolean(IS_STORE_ON_DEMAND, value)
    }

    /**
     * Only ever writes true; no method in this class clears the flag.
     */
    override fun setNotifyMeWithValidAddress() {
        sharedPreferences.saveBoolean(IS_NOTIFY_USER_WITH_VALID_ADDRESS, true)
    }

    override fun showLocationScreen() {
        sharedPreferences.saveBoolean(IS_GO_TO_HOME, true)
    }

    /**
     * Reports the same flag that showToolTip sets.
     */
    override fun shouldShowToolTip(): Boolean {
        return sharedPreferences.getBoolean(SHOW_TOOLTIP)
    }

    override fun showToolTip() {
        sharedPreferences.saveBoolean(SHOW_TOOLTIP, true)
    }

    override fun updateDeliveryAddresses(value: DeliveryAddressesUI?) {
        // The lambda ignores the current value; StateFlow does not re-emit when the new value
        // equals the old one.
        _deliveryAddresses.update {
            value
        }
    }

    override fun updateOnDemandStoreData(value: OnDemandStoreData?) {
        // Replaces the stored data outright, and null resets collectors to the empty state.
        _onDemandStoreData.update { value }
    }
}
