/*
 * Runs the mobile verification screen: it checks or resends an OTP, exchanges the mobile and code
 * for OAuth2 tokens, and reports each outcome through one-shot events that the view observes.
 * Network work goes through apiCall, whose onSuccess handlers post results and clear the loading
 * state. After a valid OTP or a token grant, the code stores the guest and notify flags, passes
 * the FCM token to MoEngage, Adjust and the backend, and requests the cart for caching. It posts
 * the success event last, in the same coroutine.
 */
package com.privadex.daltalor.features.auth.presentation.verification.presentation

import androidx.lifecycle.viewModelScope

import ca.zaltavan.oauth2library.OAuth2Client

import com.adjust.sdk.Adjust
import com.moengage.firebase.MoEFireBaseHelper
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.data.models.responses.ProfileInfoResponse
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.features.appconfig.domain.IGetApiConfigUseCase
import com.privadex.daltalor.features.auth.data.VerificationRepo
import com.privadex.daltalor.features.auth.presentation.verification.domain.ICacheProductsListUseCase
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents

import kotlinx.coroutines.launch

import timber.log.Timber

class VerificationViewModel(
    val verificationRepo: VerificationRepo,
    private val cacheProductsListUseCase: ICacheProductsListUseCase,
    private val updateClientLanguageUseCase: UpdateClientLanguageUseCase,
    private val getAppConfigUseCase: IGetApiConfigUseCase,
) : BaseMviViewModel() {

    /**
     * Carries the boolean returned by the OTP check, whether true or false.
     */
    val checkOtpObserver = SingleLiveEvent<Boolean>()
    val checkTokenObserver = SingleLiveEvent<Boolean>()
    /**
     * First is whether the resend succeeded; second echoes the caller's firstTime flag so the view
     * can tell the initial send from a user resend.
     */
    val resendOtpObserver = SingleLiveEvent<Pair<Boolean, Boolean>>()

    /**
     * hasPlayServices is only used when the code is valid, where it is passed on to
     * updateFcmToken.
     */
    fun checkOtp(mobile: String, otp: String, hasPlayServices: Boolean) {
        setLoading(true)
        apiCall { checkOtpResult(mobile, otp) }
            .onSuccess { handleOtpResponse(it, hasPlayServices) }
            .execute()
    }

    fun resendOtp(mobile: String, firstTime: Boolean) {
        setLoading(true)
        apiCall { resendOtpResult(mobile) }
            .onSuccess { postResendOtp(it, firstTime) }
            .execute()
    }

    fun removeGuestApi() {
        apiCall { removeGuestApiResult() }
            .onSuccess { logRemoveGuest(it) }
            .execute()
    }

    fun updateClientLanguage() {
        apiCall { updateClientLanguageResult() }
            .execute()
    }

    // OTP login: password grant with the mobile and code, client id/secret = the session uuid.
    fun checkToken(mobile: String, otp: String, comeFrom: String) {
        setLoading(true)
        val uuid = verificationRepo.sessionService.userUUID
        // The mobile and OTP fill the first two slots and the uuid fills both of the next two. The
        // auth base URL is read from app config on every call.
        val builder = OAuth2Client.Builder(mobile, otp, uuid, uuid, getAppConfigUseCase().authBaseUrl)
        generateTokenByOAuth2Client(OAuth2Client(builder), mobile, comeFrom)
    }

    fun generateTokenByOAuth2Client(client: OAuth2Client, userMobile: String, origin: String) {
        // setLoadingAsync runs first on both paths. If the response is successful but either token
        // is null or empty, nothing is posted to checkTokenObserver.
        client.requestAccessToken { oAuthResponse ->
            setLoadingAsync()
            if(oAuthResponse.isSuccessful) {
                Timber.d("token received")
                // Here we have the access and refresh tokens from backend!
                // They should be used to authenticate the logged in user.
                if(!oAuthResponse.accessToken.isNullOrEmpty() && !oAuthResponse.refreshToken.isNullOrEmpty()) {
                    verificationRepo.saveSession(
                        accessToken = oAuthResponse.accessToken, userMobile = userMobile,
                        refreshToken = oAuthResponse.refreshToken,
                    )
                    // A token login marks the user as neither guest nor notify user, the opposite
                    // of the flags set in handleOtpResponse.
                    verificationRepo.run {
                        sharedPreferences.saveBoolean("IS_GUEST_USER", false)
                        sharedPreferences.saveBoolean("IS_NOTIFY_USER", false)
                    }
                    viewModelScope.launch {
                        // This path always passes true, unlike the OTP path, which forwards the
                        // caller's value.
                        updateFcmToken(hasPlayServices = true)
                        apiCall { verificationRepo.getItemsInCart() }
                            .onSuccess { cacheProductsListUseCase(it) }
                            .execute()
                        checkTokenObserver.postValue(true)
                    }
                    // SetMobileNumber fires for every grant that has both tokens. Login fires only
                    // when origin is exactly "come_from_login".
                    ClientAnalyticsEvents.fireEvents(AnalyticsData.SetMobileNumber(userMobile))
                    if (origin == "come_from_login") {
                        ClientAnalyticsEvents.fireEvents(AnalyticsData.Login(userMobile))
                    }
                }
            }
            else {
                // Reached only when the response is unsuccessful. It does not depend on the token
                // contents.
                checkTokenObserver.postValue(false)
            }
        }
    }

    /**
     * Loading is set again here and cleared whether the backend update succeeds or fails. MoEngage
     * and Adjust get the stored FCM token before the backend is called, whatever the backend then
     * returns.
     */
    private suspend fun updateFcmToken(hasPlayServices: Boolean) {
        setLoading(true)

        MoEFireBaseHelper.getInstance().passPushToken(
            DaltalorApp.application,
            verificationRepo.sessionService.fcmToken
        )
        Adjust.setPushToken(
            verificationRepo.sessionService.fcmToken,
            DaltalorApp.application
        )

        // Failures are sent to handleError, so the caller continues and still requests the cart.
        verificationRepo.updateFcmToken(hasPlayServices)
            .onSuccess {
                setLoading(false)
            }.onFailure {
                setLoading(false)
                handleError(it)
            }
    }

    private suspend fun checkOtpResult(mobile: String, otp: String) =
        verificationRepo.checkOtp(mobile, otp)

    private suspend fun resendOtpResult(mobile: String) =
        verificationRepo.resendOtp(mobile)

    private suspend fun removeGuestApiResult() =
        verificationRepo.removeGuestApi()

    private suspend fun updateClientLanguageResult() =
        updateClientLanguageUseCase.invoke(true)

    private fun logRemoveGuest(it: ProfileInfoResponse) {
        Timber.e("remvoveGuest" + it.status)
    }

    /**
     * Posts before clearing loading, so the observer gets the result while loading is still set.
     */
    private fun postResendOtp(it: Boolean, firstTime: Boolean) {
        resendOtpObserver.postValue(Pair(it, firstTime))
        setLoading(false)
    }

    /**
     * Both branches post the result and clear loading. Only a true result sets the guest flags,
     * updates the FCM token and requests the cart before posting.
     */
    private fun handleOtpResponse(it: Boolean, hasPlayServices: Boolean) {
        viewModelScope.launch {
            if (it) {
                verificationRepo.run {
                    sharedPreferences.saveBoolean("IS_GUEST_USER", true)
                    sharedPreferences.saveBoolean("IS_NOTIFY_USER", true)
                }
                updateFcmToken(hasPlayServices)
                apiCall { verificationRepo.getItemsInCart() }
                    .onSuccess { cacheProductsListUseCase(it) }
                    .execute()
                checkOtpObserver.postValue(it)
                setLoading(false)
            } else {
                checkOtpObserver.postValue(it)
                setLoading(false)
            }
        }
    }
}
