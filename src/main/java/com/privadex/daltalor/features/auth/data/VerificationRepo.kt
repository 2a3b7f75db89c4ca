/*
 * Wraps auth and app API calls used around verification, passing each as a block to ApiClient so
 * every call returns a Result, and writes session credentials into the shared SessionService,
 * which also supplies the push token for updateFcmToken.
 */
package com.privadex.daltalor.features.auth.data

import com.privadex.daltalor.data.models.requests.UpdatePushNotificationTokenRequest
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.data.models.responses.ProfileDataResponse
import com.privadex.daltalor.data.models.responses.ProfileInfoResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService

class VerificationRepo(
    private val authApis: AuthApis,
    private val appApis: AppApis,
    val sessionService: SessionService,
    val sharedPreferences: SharedPreference
) {
    /**
     * Assigns all three values into sessionService with no checks, so empty or blank strings are
     * stored as given; the refresh token goes through a setter rather than a property.
     */
    fun saveSession(accessToken: String, userMobile: String, refreshToken: String) {
        sessionService.accessToken = accessToken
        sessionService.userMobile = userMobile
        sessionService.setRefreshToken(refreshToken)
    }

    suspend fun checkOtp(mobile: String, otp: String): Result<Boolean> =
        ApiClient { authApis.checkOtp(mobile, otp) }

    suspend fun resendOtp(mobile: String): Result<Boolean> =
        ApiClient { authApis.resendOtp(mobile) }

    suspend fun getItemsInCart(): Result<List<CartItemsResponse>> =
        ApiClient { authApis.getItemsInCart() }

    suspend fun updateFcmToken(hasPlayServices: Boolean): Result<String> =
        ApiClient {
            // The push token is read from sessionService when the block runs, so the request
            // carries whatever token is stored at that moment.
            val data = UpdatePushNotificationTokenRequest(
                sessionService.fcmToken,
                hasPlayServices
            )
            appApis.updateFcmToken(data)
        }

    suspend fun updateClientLanguage(languageId: String): Result<ProfileDataResponse> =
        ApiClient {
            appApis.updateClientLanguage(languageId)
        }

    suspend fun removeGuestApi(): Result<ProfileInfoResponse> =
        ApiClient {
            appApis.removeGuestApi()
        }
}
