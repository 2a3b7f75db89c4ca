/*
 * Routes auth requests to AuthApis through ApiClient: the mobile-number check and UUID fetch
 * suspend and return a Result, while registration returns a flow from ApiClient.callAsFlow.
 */
package com.privadex.daltalor.features.auth.data

import com.privadex.daltalor.data.models.responses.CheckAuthResponse
import com.privadex.daltalor.data.models.responses.GetUuidResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService
import kotlinx.coroutines.flow.Flow

class LoginRepo(
    val authApis: AuthApis,
    val sessionService: SessionService,
    val sharedPreferences: SharedPreference
) {
    /**
     * Suspends until the checkAuth request for this number finishes, returning its response
     * wrapped in a Result.
     */
    suspend fun checkAuth(mobile: String): Result<CheckAuthResponse> =
        ApiClient { authApis.checkAuth(mobile) }

    suspend fun getUuid(): Result<GetUuidResponse> =
        ApiClient { authApis.getUuid() }

    /**
     * Not a suspend function; the request is wrapped by callAsFlow rather than awaited here.
     */
    fun register(
        mobile: String,
        name: String,
        email: String,
        referralCode: String,
        privacyPolicyChecked: Boolean,
        languageId: String?
    ) = ApiClient.callAsFlow {
        // Passes every argument unchanged, including a null languageId.
        authApis.register(
            mobile = mobile,
            name = name,
            email = email,
            referralCode = referralCode,
            privacyPolicyChecked = privacyPolicyChecked,
            languageId = languageId
        )
    }

}
