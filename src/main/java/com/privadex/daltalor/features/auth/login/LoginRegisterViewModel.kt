/*
 * Runs the phone login and registration flows and checks user input before they start. getUuid
 * fetches a uuid from loginRepo and passes it with the app config to generateNewToken. When both
 * tokens come back non-empty, it stores the two tokens and the uuid in shared preferences, then
 * runs checkAuth and posts the account status. register sends the form with a language code, saves
 * the offers flag, and posts either the mapped profile, field-level errors or a general error.
 * Each flow sets loading on at the start, and the branches below set it off again.
 */
package com.privadex.daltalor.features.auth.login

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.repos.auth.LoginRepo
import com.privadex.daltalor.data.repos.main.AccountRepo
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.main.account.ProfileInfoUiModel
import com.privadex.daltalor.features.main.account.mapToProfileInfoUiModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.ValidationUtils
import com.privadex.daltalor.utils.extractErrorMessage
import com.daltalor.domain.usecases.app_config.IGetAppConfigUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginRegisterViewModel(
    val loginRepo: LoginRepo,
    val accountRepo: AccountRepo,
    val getAppConfigUseCase: IGetAppConfigUseCase,
) : BaseViewModel<LoginRepo>(loginRepo) {
    /**
     * The first value is the account status turned into a string, so a null status arrives as the
     * text "null"; the second value is always false here.
     */
    val checkAuthObserver = SingleLiveEvent<Pair<String, Boolean>>()
    val profileInfoObserver = SingleLiveEvent<ProfileInfoUiModel>()
    val registerErrorObserver = SingleLiveEvent<RegistrationValidationError>()

    /**
     * The checks run in order: blank, prefix, length, then ValidationUtils. For example,
     * "0512345678" fails the prefix check, and "51234567" passes the prefix but fails on its eight
     * characters.
     */
    fun validatePhoneNumber(phone: String): Boolean {
        if(phone.isBlank()){
            return false
        }
        else if(!phone.startsWith("5")){
            return false
        }
        else if(phone.length!=9){
            return false
        }else{
            if(!ValidationUtils.isValidPhone(phone)){
                return false
            }
            return true
        }
    }
    fun validateUserName(userName: String): Boolean {
        // A name of three spaces is long enough but fails isNotBlank. "1abc" fails the digit rule,
        // while "abc" passes every check.
        return userName.isNotBlank() && userName.length >= 3 && !userName.first().isDigit()
    }


    /**
     * The mobile number is not needed for the uuid request; it is only passed to checkAuth once
     * the tokens are stored.
     */
    fun getUuid(mobile: String) {
        viewModelScope.launch {
            setIsLoading(true)
            loginRepo.getUuid().catch {
                // failures are reported and loading is cleared
                errorObserver.postValue(extractErrorMessage(DaltalorApp.getApplication(), it))
                setIsLoading(false)
            }.collect{
                // A null result or null uuid ends the flow silently; it only clears the loading.
                val getUuIdUIModel = it?.let { ent ->
                    GetUuIdUIModel(
                        ent.inRegion,
                        ent.cityId,
                        ent.uuid,
                        ent.defaultCustomerAddressId,
                        ent.type
                    )
                }
                getUuIdUIModel?.let { model->
                    model.uuid?.let { uuid->
                        generateNewToken(getAppConfigUseCase(),uuid) {oauthResponse->
                            Timber.d("token received===${!oauthResponse?.accessToken.isNullOrEmpty()}")
                            // Nothing is stored and checkAuth is not called unless both tokens are
                            // non-empty.
                            if(!oauthResponse?.accessToken.isNullOrEmpty() && !oauthResponse?.refreshToken.isNullOrEmpty()){
                                oauthResponse?.let {
                                    it.accessToken?.let { loginRepo.sharedPreference.saveString("ACCESS_TOKEN", it) }
                                }
                                oauthResponse?.let {
                                    it.refreshToken?.let {
                                        loginRepo.sharedPreference.saveString(
                                            "REFRESH_TOKEN",
                                            it)
                                    }
                                }
                                // The uuid is saved only after both tokens, so the three
                                // preference keys are written together on this path.
                                uuid.let { loginRepo.sharedPreference.saveString(
                                    "USER_UUID",
                                    it)
                                }
                                // checkAuth starts only after the access token, refresh token and
                                // uuid have been saved.
                                viewModelScope.launch {
                                    loginRepo.checkAuth(mobile).catch {
                                        // failures are ignored
                                    }.collect {
                                        checkAuthObserver.value = Pair(it?.accountStatus.toString(), false)
                                    }
                                    // This runs once the checkAuth flow ends, whether it emitted
                                    // or failed, because the catch above swallows every error.
                                    setIsLoading(false)
                                }

                            }
                        }
                    }
                } ?: setIsLoading(false)
            }
        }
    }

    fun register(
        mobile: String,
        name: String,
        email: String,
        referralCode: String,
        privacyPolicyChecked: Boolean,
        receiveOffersChecked: Boolean
    ) {
        viewModelScope.launch {
            setIsLoading(true)
            // The language code is "2" only when the stored language is "ar"; any other value,
            // including a missing one, sends "1".
            val lang =
                if (loginRepo.sharedPreference.getString("language") == "ar") "2" else "1"
            // For each response, the offers preference is saved as the opposite of the checkbox
            // before the response is passed on unchanged, so checking the box stores false.
            loginRepo.register(
                mobile,
                name,
                email,
                referralCode,
                privacyPolicyChecked,
                lang
            ).transformLatest { registrationResponse ->
                accountRepo.sharedPreference.saveBoolean(
                    "OFFERS_NOTIFICATIONS",
                    receiveOffersChecked.not()
                )
                emitAll(flowOf(registrationResponse))
            }.catch { e ->
                if (e is DaltalorExceptions) {
                    // Only a DaltalorExceptions with a non-empty exception body becomes field-level
                    // registration errors. A null or empty body, or any other throwable, goes to
                    // the general errorObserver.
                    e.exception?.let { exception ->
                        if (exception.isNotEmpty()) {
                            // The raw exception body is parsed by RegistrationErrorHandler into
                            // the field errors shown on the form.
                            registerErrorObserver.postValue(
                                RegistrationErrorHandler.extractErrorBody(exception)
                            )
                        } else {
                            errorObserver.postValue(extractErrorMessage(DaltalorApp.getApplication(), e))
                        }
                    } ?: kotlin.run {
                        errorObserver.postValue(extractErrorMessage(DaltalorApp.getApplication(), e))
                    }
                } else {
                    errorObserver.postValue(extractErrorMessage(DaltalorApp.getApplication(), e))
                }
                // Loading is switched off after every error branch above.
                setIsLoading(false)
            }.collect {
                // The posted profile is null when either the response or its profileResponse is
                // null.
                profileInfoObserver.postValue(it?.profileResponse?.mapToProfileInfoUiModel())
                // The sign-up event fires for each emitted response, even when the posted profile
                // is null.
                ClientAnalyticsEvents().fireEvents(AnalyticsData.SignUp(mobile))
                setIsLoading(false)
            }
        }
    }
}
