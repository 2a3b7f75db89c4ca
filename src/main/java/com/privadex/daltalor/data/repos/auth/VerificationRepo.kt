/*
 * Wraps six remote calls (OTP check and resend, cart items, guest removal, language update and
 * push-token update) for callers that consume flows. Each public method builds a fresh anonymous
 * NetworkBoundFileResource with the NETWORK_ONLY strategy and returns its asFlow(). Each resource
 * runs the given API call, turns the raw response string into the declared type with Gson in
 * convert, and sends failures to the shared handlingGeneralException. No state is kept between
 * calls.
 */
package com.privadex.daltalor.data.repos.auth

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.requests.UpdatePushNotificationTokenRequest
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.data.models.responses.ProfileDataRemoteResponse
import com.privadex.daltalor.data.models.responses.ProfileInfoRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference

/**
 * The three dependencies go straight to BaseRepo. apiFactory, networkFactory, sharedPreference,
 * gsonOf and handlingGeneralException are used below but are not declared in this class.
 */
class VerificationRepo(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) : BaseRepo(factory, preference, nfi) {

    /**
     * Each call creates a new resource object, so two calls never share a request or a parsed
     * result.
     */
    fun checkOtp(mobile: String, otp: String) = object :
        NetworkBoundFileResource<Boolean, Boolean>(
            networkFactory = networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall = { apiFactory.authApis.checkOtp(mobile, otp) }) {

        override fun convert(serializedData: String): Boolean =
            serializedData.gsonOf().fromJson(serializedData, object : TypeToken<Boolean?>() {}.type)

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()

    fun getItemsInCart() = object : NetworkBoundFileResource<List<CartItemsRemoteResponse>, List<CartItemsRemoteResponse>>(
        networkFactory = networkFactory,
        DataStrategy.Strategies.NETWORK_ONLY,
        networkCall = { apiFactory.authApis.getItemsInCart() }) {

        // The anonymous TypeToken subclass keeps the full generic type
        // List<CartItemsRemoteResponse> at runtime. Without it, Gson would only see List and would
        // parse the elements as generic maps rather than CartItemsRemoteResponse.
        override fun convert(serializedData: String): List<CartItemsRemoteResponse> =
            serializedData.gsonOf().fromJson(
                serializedData,
                object : TypeToken<List<CartItemsRemoteResponse>>() {}.type
            )

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()

    /**
     * Unlike the OTP and cart calls, this one goes through appApis rather than authApis.
     */
    fun removeGuestApi() = object :
        NetworkBoundFileResource<ProfileInfoRemoteResponse, ProfileInfoRemoteResponse>(
            networkFactory = networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall = { apiFactory.appApis.removeGuestApi() }) {

        override fun convert(serializedData: String): ProfileInfoRemoteResponse =
            serializedData.gsonOf().fromJson(
                serializedData,
                object : TypeToken<ProfileInfoRemoteResponse>() {}.type
            )

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()

    fun resendOtp(mobile: String) = object :
        NetworkBoundFileResource<Boolean, Boolean>(
            networkFactory = networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall = { apiFactory.authApis.resendOtp(mobile) }) {

        override fun convert(serializedData: String): Boolean =
            serializedData.gsonOf().fromJson(serializedData, object : TypeToken<Boolean?>() {}.type)

        override fun onFetchFailed(exception: DaltalorExceptions) {
            // This is the only handler here that passes an explicit false as the second argument.
            // The other handlers rely on the handler's own default.
            handlingGeneralException(exception, false)
        }
    }.asFlow()

    fun updateClientLanguage(languageId: String) = object :
        NetworkBoundFileResource<ProfileDataRemoteResponse, ProfileDataRemoteResponse>(
            networkFactory = networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall = {
                apiFactory.appApis.updateClientLanguage(languageId)
            }) {
        override fun convert(serializedData: String): ProfileDataRemoteResponse =
            serializedData.gsonOf().fromJson(
                serializedData,
                object : TypeToken<ProfileDataRemoteResponse>() {}.type
            )

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()

    /**
     * The token is read from sharedPreference under "FCM_TOKEN" inside the networkCall lambda. So
     * it takes the stored value when the resource runs the lambda, not when updateFcmToken is
     * called.
     */
    fun updateFcmToken(hasPlayServices: Boolean) = object :
        NetworkBoundFileResource<String, String>(
            networkFactory = networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall =
            {
                apiFactory.appApis.updateFcmToken(UpdatePushNotificationTokenRequest(sharedPreference.getString("FCM_TOKEN"),hasPlayServices))
            }) {
        // The body is parsed as a JSON value of type String. The response therefore has to be a
        // quoted JSON string, such as "ok", for this to yield text.
        override fun convert(serializedData: String): String =
            serializedData.gsonOf().fromJson(
                serializedData,
                object : TypeToken<String>() {}.type
            )

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()

}
