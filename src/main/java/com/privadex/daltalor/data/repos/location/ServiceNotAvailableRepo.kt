/*
 * Sends a notify request carrying the user's coordinates, mobile number and language, built as a
 * NETWORK_ONLY NetworkBoundFileResource and returned as a flow. The response text is converted to
 * LocationSupportResponseRemote, and any fetch failure is passed to BaseRepo's general exception
 * handler.
 */
package com.privadex.daltalor.data.repos.location

import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.LocationSupportResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference

class ServiceNotAvailableRepo(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) : BaseRepo(factory, preference, nfi) {
    /**
     * All four inputs may be null and are forwarded unchanged. The API call takes languageId
     * first, then lat, long and mobile, which differs from the order of these parameters.
     */
    fun notifyMe(
        lat: String?,
        long: String?,
        mobile: String?,
        languageId: String?
    ) = object :
        NetworkBoundFileResource<LocationSupportResponseRemote, LocationSupportResponseRemote>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall = { apiFactory.getAuthApis().notify(languageId, lat, long, mobile) }
        ) {

        // No type argument is given, so the declared return type fixes the target type.
        override fun convert(s: String): LocationSupportResponseRemote? {
            return s.convertStringToObject()
        }

        // Calls the handler with the exception alone, unlike SplashRepo, which also passes false.
        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()
}
