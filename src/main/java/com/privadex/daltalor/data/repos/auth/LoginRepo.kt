/*
 * Wraps three authentication endpoints as network-only resources exposed as flows. Each public
 * method builds a new anonymous NetworkBoundFileResource around an apiFactory.authApis call,
 * parses the raw response string into a model with Gson, and sends fetch failures to
 * handlingGeneralException. With no database query, save step or file manager given, nothing is
 * read or stored locally here.
 */
package com.privadex.daltalor.data.repos.auth

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CheckAuthRemoteResponse
import com.privadex.daltalor.data.models.responses.GetUuidResponseRemote
import com.privadex.daltalor.data.models.responses.ProfileInfoRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import kotlinx.coroutines.flow.Flow

/**
 * Extends the core BaseRepo directly, not the same-named class in data.repos; networkFactory and
 * apiFactory below are inherited from it.
 */
class LoginRepo(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) : BaseRepo(factory, preference, nfi) {
    /**
     * Network-only, with no local read or save handlers and no file manager supplied.
     */
    fun checkAuth(mobile: String): Flow<*>? = object : NetworkBoundFileResource<CheckAuthRemoteResponse>(
        networkFactory,
        DataStrategy.Strategies.NETWORK_ONLY,
        databaseQuery = null,
        call = { apiFactory.authApis.checkAuth(mobile) },
        saveQueryResult = null,
        fileManager = null
    ) {
        // A fresh default Gson parses the body; the anonymous TypeToken carries the target type
        // into fromJson, and malformed JSON makes Gson throw.
        override fun String.convert(): CheckAuthRemoteResponse = GsonBuilder().create().fromJson(
            this,
            object : TypeToken<CheckAuthRemoteResponse>() {}.type
        )

        // Passes false as the second argument, whereas register leaves that argument at its
        // default.
        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception, false)
        }
    }.asFlow()

    /**
     * Takes no input, so the request is built entirely by authApis.getUuid.
     */
    fun getUuid(): Flow<*>? = object : NetworkBoundFileResource<GetUuidResponseRemote>(
        networkFactory,
        DataStrategy.Strategies.NETWORK_ONLY,
        databaseQuery = null,
        call = { apiFactory.authApis.getUuid() },
        saveQueryResult = null,
        fileManager = null
    ) {
        override fun String.convert(): GetUuidResponseRemote = GsonBuilder().create().fromJson(
            this,
            object : TypeToken<GetUuidResponseRemote>() {}.type
        )

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception, false)
        }
    }.asFlow()

    /**
     * All six arguments reach authApis.register in the same order; languageId may be null and is
     * passed through unchanged.
     */
    fun register(
        mobile: String,
        name: String,
        email: String,
        referralCode: String,
        privacyPolicyChecked: Boolean,
        languageId: String?
    ): Flow<*>? = object : NetworkBoundFileResource<ProfileInfoRemoteResponse>(
        networkFactory,
        DataStrategy.Strategies.NETWORK_ONLY,
        databaseQuery = null,
        call = {
            apiFactory.authApis.register(
                mobile,
                name,
                email,
                referralCode,
                privacyPolicyChecked,
                languageId
            )
        },
        saveQueryResult = null,
        fileManager = null
    ) {
        override fun String.convert(): ProfileInfoRemoteResponse = GsonBuilder().create().fromJson(
            this,
            object : TypeToken<ProfileInfoRemoteResponse>() {}.type
        )

        // Only the exception is passed here, unlike checkAuth and getUuid.
        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()
}
