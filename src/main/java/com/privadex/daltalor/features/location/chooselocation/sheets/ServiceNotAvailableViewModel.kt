/*
 * Registers a request to be notified about an unsupported location and, when the reply carries a
 * uuId, fetches and stores session tokens before signalling the UI. notifyMe collects the repo
 * flow in viewModelScope and maps the reply. It saves the location locally, requests a token using
 * the app config, and writes both tokens to the repo's shared preferences. Failures reach the
 * screen as string resource ids through mobileObserver.
 */
package com.privadex.daltalor.features.location.chooselocation.sheets

import androidx.lifecycle.viewModelScope

import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.repos.location.ServiceNotAvailableRepo
import com.privadex.daltalor.features.location.chooselocation.LocationSupportUIModel
import com.privadex.daltalor.features.location.chooselocation.mapToLocationSupportUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.domain.usecases.app_config.IGetAppConfigUseCase

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

class ServiceNotAvailableViewModel(val serviceNotAvailableRepo: ServiceNotAvailableRepo, val getAppConfigUseCase: IGetAppConfigUseCase) : BaseViewModel<ServiceNotAvailableRepo>(serviceNotAvailableRepo) {
    /**
     * Posted only after both tokens are non-empty and saved, so a reply without a uuId or tokens
     * produces no event here.
     */
    val notifyMeObserver = SingleLiveEvent<LocationSupportUIModel>()
    /**
     * Carries string resource ids, not message text.
     */
    val mobileObserver = SingleLiveEvent<Int>()

    fun notifyMe(latitude: String?, longitude: String?, mobile: String?, languageId: String?) {
        viewModelScope.launch {
            setIsLoading(true)
            serviceNotAvailableRepo.notifyMe(latitude, longitude, mobile, languageId)
                .catch { e ->
                    isLoading().value = false
                    // Only DaltalorExceptions with status 422 or 901 set a message. Any other
                    // failure just clears the loading flag.
                    if (e is DaltalorExceptions)
                        when (e.statusCode) {
                            422 -> mobileObserver.value = R.string.err_mobile_number_already_registed
                            901 -> mobileObserver.value = R.string.err_location_already_registed
                        }
                }
                .collect { remoteData ->
                    val locationSupportUIModel = remoteData?.mapToLocationSupportUIModel()
                    // Cleared before the uuId check, so a reply with no uuId still ends loading
                    // with no further event.
                    isLoading().value = false
                    locationSupportUIModel?.uuId?.let {
                        // Loading is turned back on for the local save and token request; the
                        // token callback clears it with postValue.
                        isLoading().value = true
                        // Null coordinates are stored as empty strings.
                        saveDataLocal(locationSupportUIModel, latitude.orEmpty(), longitude.orEmpty())
                        generateNewToken(getAppConfigUseCase.invoke(), it) { response ->
                            isLoading().postValue(false)
                            Timber.d("token received: " + !response?.accessToken.isNullOrEmpty())
                            val accessToken = response?.accessToken
                            val refreshToken = response?.refreshToken
                            // If either token is null or empty, nothing is stored and no success
                            // event follows, although loading was already cleared above.
                            if (accessToken.isNullOrEmpty() or refreshToken.isNullOrEmpty()) return@generateNewToken
                            serviceNotAvailableRepo.sharedPreference.saveString("ACCESS_TOKEN", response?.accessToken.orEmpty())
                            serviceNotAvailableRepo.sharedPreference.saveString("REFRESH_TOKEN", response?.refreshToken.orEmpty())
                            // Posted last, so observers react only once both tokens are already in
                            // shared preferences.
                            notifyMeObserver.postValue(locationSupportUIModel)
                        }
                    }
                }
        }
    }

}
