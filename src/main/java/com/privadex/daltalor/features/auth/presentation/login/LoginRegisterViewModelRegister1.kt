/*
 * Registers the user in a coroutine on viewModelScope with loading on. It runs the repo's register
 * flow, stores the offers preference for each emitted value before it is collected, and routes
 * failures to registerErrorObserver or a generic message. Success posts the profile and fires the
 * SignUp analytics event. Loading is cleared on both paths.
 */
package com.privadex.daltalor.features.auth.presentation.login

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.features.account.presentation.mapToProfileInfoUiModel
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import com.daltalor.shared.models.NetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

fun LoginRegisterViewModel.register(
    mobile: String,
    name: String,
    email: String,
    referralCode: String,
    privacyPolicyChecked: Boolean,
    receiveOffersChecked: Boolean
) = viewModelScope.launch {
    setLoading(true)

    // The last argument is "2" when the synced language is "ar" and "1" otherwise, so "en" gives
    // "1".
    loginRepo.register(
        mobile,
        name,
        email,
        referralCode,
        privacyPolicyChecked,
        if (getSyncedLanguageUseCase() == "ar") "2" else "1"
    )
        .transformLatest {
            // The stored value is the inverse of the checkbox, so checked stores false.
            // transformLatest cancels an unfinished transform when a newer value arrives.
            accountRepo.sharedPreference.saveBoolean(
                "OFFERS_NOTIFICATIONS",
                !receiveOffersChecked
            )
            emitAll(flowOf(it))
        }.catch { error ->
            when (error) {
                is NetworkError -> {
                    // Only network errors with non-empty body text are parsed into field-level
                    // registration errors. Every other failure gets the generic message.
                    if (error.messageBody.text.isNotEmpty()) {
                        val errorBody = error.messageBody.text
                        registerErrorObserver.postValue(
                            RegistrationErrorHandler.parseErrorResponse(errorBody)
                        )
                    } else {
                        showErrorMessage(error)
                    }
                }

                else -> showErrorMessage(error)
            }
            // catch ends the flow, so collect never runs after an error, and loading has to be
            // cleared here.
            setLoading(false)
        }
        .collect {
            // If there is no profile response, null is posted.
            profileInfoObserver.postValue(it.profileResponse?.mapToProfileInfoUiModel())
            ClientAnalyticsEvents.fireEvents(AnalyticsData.SignUp(mobile))
            setLoading(false)
        }
}
