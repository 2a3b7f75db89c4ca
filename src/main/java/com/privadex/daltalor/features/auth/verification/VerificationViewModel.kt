/*
 * Drives the phone-verification flow. Each public method launches a coroutine in viewModelScope
 * that collects a repository or use-case flow, drops or logs its errors, and writes results to
 * shared preferences or to single-fire observers the screen watches. A successful OTP check and a
 * successful token response both run updateFcmToken and getItemsInCart, which sync the push token
 * and cache the cart. checkTokenObserver is posted from the token callback, not from this class.
 */
package com.privadex.daltalor.features.auth.verification

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.adjust.sdk.Adjust
import com.moengage.firebase.MoEFireBaseHelper
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.data.repos.auth.VerificationRepo
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.domain.usecases.app_config.IGetAppConfigUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class VerificationViewModel(
    val verificationRepo: VerificationRepo,
    val updateClientLanguageUseCase: UpdateClientLanguageUseCase,
    val getAppConfigUseCase: IGetAppConfigUseCase,
) : BaseViewModel<VerificationRepo>(verificationRepo) {
    val checkOtpObserver = SingleLiveEvent<Boolean>()
    val checkTokenObserver = SingleLiveEvent<Boolean>()
    /**
     * First value is the resend result; second echoes the firstTime argument so the screen can
     * tell an initial send from a resend.
     */
    val resendOtpObserver = SingleLiveEvent<Pair<Boolean, Boolean>>()

    fun checkOtp(mobile: String, otp: String, hasPlayServices: Boolean) {
        viewModelScope.launch {
            setIsLoading(true)
            // The empty catch drops flow errors, so on failure nothing is posted and loading is
            // still cleared once the flow ends.
            verificationRepo.checkOtp(mobile, otp).catch {}.collect { response ->
                if (response == true) {
                    verificationRepo.sharedPreference.saveBoolean("IS_GUEST_USER", true)
                    verificationRepo.sharedPreference.saveBoolean("IS_NOTIFY_USER", true)
                    updateFcmToken(hasPlayServices)
                    getItemsInCart()
                }
                // Set for both true and false results, after any preference writes and sync
                // launches.
                checkOtpObserver.value = response
            }
            setIsLoading(false)
        }
    }

    fun getItemsInCart() {
        viewModelScope.launch {
            verificationRepo.getItemsInCart().catch {
            }.collect { response ->
                if (response != null) {
                    val cartItems = ConcurrentHashMap<String, CartItemsRemoteResponse>()
                    for (item in response) {
                        // Keyed by productId, so duplicates collapse: items p1, p1, p2 give two
                        // entries, with the later p1 kept.
                        cartItems[item.productId] = item
                    }
                    val json = Gson().toJson(cartItems)
                    verificationRepo.sharedPreference.saveString("cart_items", json)
                }
            }
        }
    }

    fun removeGuestApi() {
        viewModelScope.launch {
            verificationRepo.removeGuestApi().catch {
                Timber.e("remvoveGuest${it.message}")
            }.collect { response ->
                Timber.e("remvoveGuest${response?.status}")
            }
        }
    }

    fun resendOtp(mobile: String, firstTime: Boolean) {
        viewModelScope.launch {
            setIsLoading(true)
            // A null response makes the !! throw inside collect.
            verificationRepo.resendOtp(mobile).catch {}.collect { response ->
                resendOtpObserver.postValue(Pair(response!!, firstTime))
            }
            setIsLoading(false)
        }
    }

    fun updateClientLanguage() {
        viewModelScope.launch {
            updateClientLanguageUseCase.invoke(true).catch {}.collect {}
        }
    }

    fun updateFcmToken(hasPlayServices: Boolean) {
        viewModelScope.launch {
            setIsLoading(true)
            // The same stored FCM_TOKEN is passed to MoEngage and Adjust before the server update
            // is requested.
            MoEFireBaseHelper.getInstance().passPushToken(
                DaltalorApp.application,
                verificationRepo.sharedPreference.getString(
                    "FCM_TOKEN"
                )
            )
            Adjust.setPushToken(
                verificationRepo.sharedPreference.getString(
                    "FCM_TOKEN"
                ), DaltalorApp.application
            )
            // Errors are dropped, and loading is cleared once this flow completes.
            verificationRepo.updateFcmToken(hasPlayServices).catch { }.collect { }
            setIsLoading(false)
        }
    }
}
