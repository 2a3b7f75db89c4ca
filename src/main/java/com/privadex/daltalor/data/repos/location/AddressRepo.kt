/*
 * Wraps the address, city, reverse-geocoding and push-token endpoints as flows for callers to
 * collect. Every method except getSites builds a one-off NetworkBoundFileResource with the
 * NETWORK_ONLY strategy. In each one, networkCall invokes an endpoint on apiFactory, convert turns
 * the received string into the result type with Gson, and onFetchFailed hands the error to
 * handlingGeneralException. asFlow then exposes that pipeline. getSites instead builds a plain
 * cold flow that calls the geocoding endpoint when collected and skips empty results.
 */
package com.privadex.daltalor.data.repos.location

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.requests.AddressRequest
import com.privadex.daltalor.data.models.requests.ReverseGeocodingRequest
import com.privadex.daltalor.data.models.requests.UpdatePushNotificationTokenRequest
import com.privadex.daltalor.data.models.responses.AddressesRemoteResponse
import com.privadex.daltalor.data.models.responses.CitiesResponseRemote
import com.privadex.daltalor.data.models.responses.SetAddressResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import kotlinx.coroutines.flow.flow
import java.net.URLEncoder

/**
 * The constructor arguments go straight to BaseRepo and are not kept as properties here, so
 * apiFactory, networkFactory, sharedPreference and handlingGeneralException below are reached
 * through BaseRepo.
 */
class AddressRepo(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) : BaseRepo(factory, preference, nfi) {

    /**
     * The result is the Boolean parsed from the server's reply, not whether the request itself
     * succeeded.
     */
    fun deleteAddress(addressId: Int) =
        object : NetworkBoundFileResource<Any, Boolean>(
            networkFactory = networkFactory, DataStrategy.Strategies.NETWORK_ONLY, networkCall = {
                apiFactory.addressApis.deleteAddress(addressId)
            }) {
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }

            override fun convert(s: String): Boolean {
                // The TypeToken fixes the target type, so a reply of true parses to the Boolean
                // true; any other JSON shape is left to Gson to reject.
                return s.toGson().fromJson<Boolean>(
                    s,
                    object : TypeToken<Boolean>() {}.type
                )
            }
        }.asFlow()


    fun getAddressesList() =
        object : NetworkBoundFileResource<Any, AddressesRemoteResponse>(
            networkFactory = networkFactory, DataStrategy.Strategies.NETWORK_ONLY, networkCall = {
                apiFactory.addressApis.getAddressesList()
            }) {
            override fun onFetchFailed(exception: DaltalorExceptions) {
                // This resource and updateAddress pass isRemote = false; deleteAddress, getCities,
                // saveAddress and updateFcmToken use the defaults.
                handlingGeneralException(exception, isRemote = false)
            }

            override fun convert(s: String): AddressesRemoteResponse {
                return s.toGson().fromJson<AddressesRemoteResponse>(
                    s,
                    object : TypeToken<AddressesRemoteResponse>() {}.type
                )
            }
        }.asFlow()

    fun getCities() =
        object : NetworkBoundFileResource<Any, CitiesResponseRemote>(
            networkFactory = networkFactory, DataStrategy.Strategies.NETWORK_ONLY, networkCall = {
                apiFactory.addressApis.getDaltalorLocations()
            }) {
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }

            override fun convert(s: String): CitiesResponseRemote {
                return s.toGson().fromJson<CitiesResponseRemote>(
                    s,
                    object : TypeToken<CitiesResponseRemote>() {}.type
                )
            }
        }.asFlow()


    fun getSites(request: ReverseGeocodingRequest) =
        flow {
            // The request runs each time the flow is collected, and it sits outside the
            // NetworkBoundFileResource path. Exceptions thrown here are not routed to
            // handlingGeneralException; they propagate to the collector.
            val sites = apiFactory.addressFromHuawei.getSites(
                "https://siteapi.cloud.huawei.com/mapApi/v1/siteService/reverseGeocode?key=${
                    URLEncoder.encode(
                        "YOUR_HUAWEI_API_KEY"
                    )
                }", request
            )
            // Only emit when the reverse geocoding returned at least one site
            if (!sites.sites.isNullOrEmpty())
                emit(sites)
        }

    /**
     * Each argument is forwarded unchanged into AddressRequest. apartment becomes apartmentNumber,
     * isDefault becomes default, and latitude and longitude stay as strings.
     */
    fun saveAddress(
        title: String,
        nationalAddress: String,
        note: String,
        building: String,
        floor: String,
        apartment: String,
        latitude: String,
        longitude: String,
        isDefault: Boolean
    ) = object : NetworkBoundFileResource<Any, SetAddressResponseRemote>(
        networkFactory = networkFactory, DataStrategy.Strategies.NETWORK_ONLY, networkCall = {
            apiFactory.addressApis.setAddress(
                AddressRequest(
                    title = title,
                    nationalAddress = nationalAddress,
                    note = note,
                    building = building,
                    floor = floor,
                    apartmentNumber = apartment,
                    latitude = latitude,
                    longitude = longitude,
                    default = isDefault
                )
            )
        }) {
        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }

        override fun convert(s: String): SetAddressResponseRemote {
            return s.toGson().fromJson<SetAddressResponseRemote>(
                s,
                object : TypeToken<SetAddressResponseRemote>() {}.type
            )
        }
    }.asFlow()

    /**
     * queries are handed to the endpoint exactly as given; an empty map is passed through rather
     * than rejected.
     */
    fun updateAddress(queries: Map<String, Any>) =
        object : NetworkBoundFileResource<Any, SetAddressResponseRemote>(
            networkFactory = networkFactory, DataStrategy.Strategies.NETWORK_ONLY, networkCall = {
                apiFactory.addressApis.updateAddress(
                    queries
                )
            }) {
            override fun onFetchFailed(exception: DaltalorExceptions) {
                // This is the only call in the repo that passes checkAuthFailure = false, besides
                // setting isRemote = false like getAddressesList.
                handlingGeneralException(exception, isRemote = false, checkAuthFailure = false)
            }

            override fun convert(s: String): SetAddressResponseRemote {
                return s.toGson().fromJson<SetAddressResponseRemote>(
                    s,
                    object : TypeToken<SetAddressResponseRemote>() {}.type
                )
            }
        }.asFlow()

    /**
     * The token is read from preferences inside the networkCall lambda. The value sent is
     * therefore whatever is stored under FCM_TOKEN when the call runs, not when updateFcmToken was
     * invoked.
     */
    fun updateFcmToken(hasPlayServices: Boolean) = object : NetworkBoundFileResource<Any, String>(
        networkFactory = networkFactory, DataStrategy.Strategies.NETWORK_ONLY, networkCall = {
            apiFactory.appApis.updateFcmToken(
                UpdatePushNotificationTokenRequest(
                    sharedPreference.getString(
                        "FCM_TOKEN"
                    ), hasPlayServices
                )
            )
        }) {
        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }

        override fun convert(s: String): String {
            // With TypeToken<String> the reply is expected to be a JSON string, for example "ok"
            // in quotes parses to ok without them.
            return s.toGson()
                .fromJson(s, object : TypeToken<String>() {}.type)
        }
    }.asFlow()


    companion object{
    }
}
