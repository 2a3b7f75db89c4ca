/*
 * Wraps each account and authentication call of the remote API in a network-only resource and
 * returns its result as a Flow. Every public method follows one pattern: it builds an anonymous
 * NetworkBoundFileResource with the inherited networkFactory and the NETWORK_ONLY strategy, and
 * gives it a lambda that calls the matching endpoint on apiFactory. That resource's convert parses
 * the raw JSON body with Gson, and its onFetchFailed routes failures to the inherited
 * handlingGeneralException. The repository keeps no state of its own between calls; each
 * invocation creates a fresh resource whose fetch lambda captures that call's arguments. The three
 * constructor dependencies are not stored here but passed straight to BaseRepo.
 */
package com.privadex.daltalor.data.repos.main

import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.FaqQuestionsRemoteResponse
import com.privadex.daltalor.data.models.responses.InvitationRemoteResponse
import com.privadex.daltalor.data.models.responses.LogoutRemoteResponse
import com.privadex.daltalor.data.models.responses.ProfileInfoRemoteResponse
import com.privadex.daltalor.data.models.responses.WalletTransactionRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import kotlinx.coroutines.flow.Flow

/**
 * Silences the MagicNumber static-analysis rule for every member of this class.
 */
@Suppress("MagicNumber")
class AccountRepo(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface,
) :
    BaseRepo(
        factory,
        preference,
        nfi
    ) {

    /**
     * Sends only the new number; verifyChangedMobileNumber sends a number together with an OTP,
     * and both parse the reply as ProfileInfoRemoteResponse.
     */
    fun changeMobileNumber(newMobile: String) =
        object : NetworkBoundFileResource<ProfileInfoRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.accountApis.changeMobileNumber(newMobile) },
        ) {
            // The anonymous TypeToken subclass records the full target type at runtime for Gson;
            // here it equals the plain class, but the same idiom is what makes the List case below
            // work.
            override fun convert(json: String): ProfileInfoRemoteResponse =
                Gson().fromJson(json, object : TypeToken<ProfileInfoRemoteResponse>() {}.type)

            // Relies on the default for handlingGeneralException's second parameter, unlike the
            // getter methods, which pass false explicitly.
            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
            )
        }.asFlow()

    /**
     * Calls the auth API rather than the account API, and parses the reply with the same
     * LogoutRemoteResponse model that logout uses.
     */
    fun deleteAccount() =
        object : NetworkBoundFileResource<LogoutRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.authApis.deleteAccount() },
        ) {
            override fun convert(json: String): LogoutRemoteResponse =
                Gson().fromJson(json, object : TypeToken<LogoutRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
            )
        }.asFlow()

    fun getFaqQuestions() =
        object : NetworkBoundFileResource<List<FaqQuestionsRemoteResponse>>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.accountApis.getFaqQuestions() },
        ) {
            // Generics are erased at runtime, so this TypeToken is what lets Gson build
            // FaqQuestionsRemoteResponse elements; parsing against a raw List would yield untyped
            // maps instead.
            override fun convert(json: String): List<FaqQuestionsRemoteResponse> =
                Gson().fromJson(json, object : TypeToken<List<FaqQuestionsRemoteResponse>>() {}.type)

            // Passes false positionally after the named exceptions argument, which Kotlin accepts
            // only because exceptions is also the first parameter.
            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
                false,
            )
        }.asFlow()

    /**
     * Only method here with an explicit return type; the others infer theirs from asFlow().
     */
    fun getInvitationData(): Flow<InvitationRemoteResponse> =
        object : NetworkBoundFileResource<InvitationRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.accountApis.getInvitationData() },
        ) {
            override fun convert(json: String): InvitationRemoteResponse =
                Gson().fromJson(json, object : TypeToken<InvitationRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
                false,
            )
        }.asFlow()


    fun getProfileInfo() =
        object : NetworkBoundFileResource<ProfileInfoRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.accountApis.getProfileInfo() },
        ) {
            override fun convert(json: String): ProfileInfoRemoteResponse =
                Gson().fromJson(json, object : TypeToken<ProfileInfoRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
                false,
            )
        }.asFlow()

    /**
     * page is captured by the fetch lambda, so each page needs its own call and yields its own
     * flow; no bounds are checked on it here.
     */
    fun getWalletTransactions(page: Int) =
        object : NetworkBoundFileResource<WalletTransactionRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.accountApis.getWalletTransactions(page) },
        ) {
            override fun convert(json: String): WalletTransactionRemoteResponse =
                Gson().fromJson(json, object : TypeToken<WalletTransactionRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
                false,
            )
        }.asFlow()

    /**
     * Uses the default failure handling, the same path as deleteAccount, with which it shares
     * LogoutRemoteResponse.
     */
    fun logout() =
        object : NetworkBoundFileResource<LogoutRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.authApis.logout() },
        ) {
            override fun convert(json: String): LogoutRemoteResponse =
                Gson().fromJson(json, object : TypeToken<LogoutRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
            )
        }.asFlow()

    /**
     * Reports a fixed OS label, the runtime Build.MODEL string and a literal app version, so the
     * version sent changes only when this literal is edited.
     */
    fun setDeviceInfo() =
        object : NetworkBoundFileResource<Any>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = {
                apiFactory.authApis.setDeviceInfo(
                    phoneOsType = "Android",
                    phoneModel = Build.MODEL,
                    appVersion = "5.0.35"
                )
            },
        ) {
            // With TypeToken<Any>, Gson returns its generic structures (maps, lists, strings,
            // doubles) instead of a model class, so callers receive an untyped payload.
            override fun convert(json: String): Any =
                Gson().fromJson(json, object : TypeToken<Any>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
            )
        }.asFlow()

    /**
     * queries is forwarded unchanged to accountApis.updateProfile; this method neither validates
     * keys nor rejects an empty map.
     */
    fun updateProfile(queries: Map<String, Any>) =
        object : NetworkBoundFileResource<ProfileInfoRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.accountApis.updateProfile(queries) },
        ) {
            override fun convert(json: String): ProfileInfoRemoteResponse =
                Gson().fromJson(json, object : TypeToken<ProfileInfoRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
            )
        }.asFlow()

    /**
     * Sends the number and OTP in one request and parses the reply into the same
     * ProfileInfoRemoteResponse model as getProfileInfo.
     */
    fun verifyChangedMobileNumber(mobile: String, otp: String) =
        object : NetworkBoundFileResource<ProfileInfoRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromRemote = { apiFactory.accountApis.verifyChangedMobileNumber(mobile, otp) },
        ) {
            override fun convert(json: String): ProfileInfoRemoteResponse =
                Gson().fromJson(json, object : TypeToken<ProfileInfoRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) = handlingGeneralException(
                exceptions = exception,
            )
        }.asFlow()
}
