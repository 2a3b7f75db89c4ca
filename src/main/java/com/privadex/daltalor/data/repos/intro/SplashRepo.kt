/*
 * Loads the app configuration from the network for the splash step. Each getAppConfig call builds
 * a new anonymous NetworkBoundFileResource that runs with the NETWORK_ONLY strategy and is
 * returned as a flow. The raw response text is turned into AppConfigRemoteResponse, and fetch
 * failures go to BaseRepo's general exception handler.
 */
package com.privadex.daltalor.data.repos.intro

import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.AppConfigRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference

class SplashRepo(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) : BaseRepo(factory, preference, nfi) {
    /**
     * The network call is a lambda, so apiFactory is read only when the resource invokes it, not
     * when getAppConfig is called.
     */
    fun getAppConfig() =
        object : NetworkBoundFileResource<AppConfigRemoteResponse, AppConfigRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall = { apiFactory.getAppApis().getAppConfig() }
        ) {
            // Passes false as the second argument to the shared handler, whereas notifyMe in
            // ServiceNotAvailableRepo passes the exception alone.
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception, false)
            }

            // No type argument is given, so the declared return type fixes what
            // convertStringToObject produces.
            override fun convert(s: String): AppConfigRemoteResponse? {
                return s.convertStringToObject()
            }

        }.asFlow()
}
