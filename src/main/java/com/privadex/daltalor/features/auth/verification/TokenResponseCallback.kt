/*
 * Handles the OAuth token response after verification. On success with both tokens present, it
 * stores the session in the view model's shared preferences, signals the view model, starts the
 * FCM token and cart requests, and fires analytics events. On failure it only posts false to the
 * token observer.
 */
package com.privadex.daltalor.features.auth.verification

import ca.zaltavan.oauth2library.OAuthResponse
import ca.zaltavan.oauth2library.OAuthResponseCallback
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import timber.log.Timber

class TokenResponseCallback(
    val model: VerificationViewModel, private val mobile: String, val comeFrom: String
) : OAuthResponseCallback {
    /**
     * Always true, so the FCM update is always sent with Play Services treated as present.
     */
    private val hasPlayServices = true
    override fun onResponse(response: OAuthResponse) {
        model.setIsLoading(false)
        if (response.isSuccessful) {
            Timber.d("token received")
            // If either token is null or empty, nothing is saved and no observer value is posted.
            if (!response.accessToken.isNullOrEmpty() && !response.refreshToken.isNullOrEmpty()) {
                val sharedPreferenceHelper = model.verificationRepo.sharedPreference
                val accessToken = response.accessToken
                val refreshToken = response.refreshToken
                sharedPreferenceHelper.saveString("ACCESS_TOKEN", accessToken)
                sharedPreferenceHelper.saveString("USER_MOBILE", mobile)
                sharedPreferenceHelper.saveString("REFRESH_TOKEN", refreshToken)
                sharedPreferenceHelper.saveBoolean("IS_GUEST_USER", false)
                sharedPreferenceHelper.saveBoolean("IS_NOTIFY_USER", false)
                model.checkTokenObserver.postValue(true)
                model.updateFcmToken(hasPlayServices)
                model.getItemsInCart()
                ClientAnalyticsEvents().fireEvents(AnalyticsData.SetMobileNumber(mobile))
                // The login event fires only for this exact origin string, while the mobile-number
                // event fires for every stored session.
                if (comeFrom == "come_from_login") {
                    ClientAnalyticsEvents().fireEvents(AnalyticsData.Login(mobile))
                }
            }
        } else {
            model.checkTokenObserver.postValue(false)
        }
    }

}
