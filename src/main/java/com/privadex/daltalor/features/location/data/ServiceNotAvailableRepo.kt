/*
 * Sends a location-support notify request through the auth APIs and returns the outcome as a
 * Result.
 */
package com.privadex.daltalor.features.location.data

import com.privadex.daltalor.data.models.responses.LocationSupportResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.auth.data.AuthApis
import com.daltalor.network.client.ApiClient

class ServiceNotAvailableRepo(
    private val authApis: AuthApis,
    private val sharedPreferences: SharedPreference,
) {

    suspend fun notifyMe(
        lat: String?,
        long: String?,
        mobile: String?,
        languageId: String?
    ): Result<LocationSupportResponse> = ApiClient {
        // The call runs inside ApiClient, which produces the Result. All four nullable arguments
        // are forwarded unchanged, and the preference store is not read here.
        authApis.notify(
            languageId = languageId,
            lat = lat,
            long = long,
            mobile = mobile
        )
    }


}
