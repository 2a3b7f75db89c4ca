/*
 * Sends coordinates, mobile and language through the repository and reports the outcome through
 * two single-shot observables. On success the response becomes a LocationSupportUIModel. If it has
 * a uuId, the location is cached in a separate coroutine and a token is requested for that uuId,
 * and the model is published only if the token is valid. Failures with codes 422 or 901 become
 * string resource ids; other failures go to handleError.
 */
package com.privadex.daltalor.features.location.presentation.chooselocation.sheets

import androidx.lifecycle.viewModelScope

import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.domain.interactors.ICacheLocationUseCase
import com.privadex.daltalor.features.auth.presentation.token.IGenerateNewTokenUseCase
import com.privadex.daltalor.features.auth.presentation.verification.domain.isValid
import com.privadex.daltalor.features.location.data.ServiceNotAvailableRepo
import com.privadex.daltalor.features.location.presentation.chooselocation.LocationSupportUIModel
import com.privadex.daltalor.features.location.presentation.chooselocation.mapToLocationSupportUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.shared.models.NetworkError

import kotlinx.coroutines.launch

import timber.log.Timber

class ServiceNotAvailableViewModel(private val serviceNotAvailableRepo: ServiceNotAvailableRepo, private val generateNewTokenUseCase: IGenerateNewTokenUseCase,private val cacheLocationUseCase: ICacheLocationUseCase) :
    BaseMviViewModel() {
    val notifyMeObserver = SingleLiveEvent<LocationSupportUIModel>()
    /**
     * Carries string resource ids for the phone field, either the number format or an error
     * message.
     */
    val mobileObserver = SingleLiveEvent<Int>()

    fun getMobileFormat() {
        mobileObserver.value = R.string.sa_no
    }

    fun notifyMe(
        latitude: String,
        longitude: String,
        mobile: String,
        languageId: String,
        onLocalizationFailed: () -> Unit = {}
    ) {
        loading.value = true
        viewModelScope.launch {

            // 422 (mobile already registered) and 901 (location already registered) are shown on
            // the phone field; any other failure goes to the common error handling.
            serviceNotAvailableRepo.notifyMe(
                latitude, longitude, mobile, languageId
            ).onSuccess { response ->
                val mappedResponseToUIModel = response.mapToLocationSupportUIModel()
                loading.value = false

                // Without a uuId nothing is published; observers only see loading drop back to
                // false.
                mappedResponseToUIModel.uuId?.let {uuId->

                    loading.value = true
                    // Cache the location while a token for the returned user is generated
                    viewModelScope.launch {
                        // Nothing waits for this job, so the model can be published before caching
                        // completes.
                        cacheLocationUseCase(mappedResponseToUIModel, latitude, longitude)
                    }
                    // Loading is reset through viewModelScope and the model is sent with
                    // postValue, so both reach observers on the main thread whichever thread runs
                    // the callback.
                    generateNewTokenUseCase(clientCredentials = uuId, callback = { token ->
                        Timber.d("token===${token?.accessToken}")
                        viewModelScope.launch { loading.value = false }
                        if (token.isValid()) {
                            notifyMeObserver.postValue(mappedResponseToUIModel)
                        }
                    })
                }
            }.onFailure { exception ->
                loading.value = false
                // An exception that is not a NetworkError yields a null code and falls to else, as
                // does a NetworkError with code 500.
                when ((exception as? NetworkError)?.code) {
                    422 -> mobileObserver.value = R.string.err_mobile_number_already_registed
                    901 -> mobileObserver.value = R.string.err_location_already_registed
                    else -> handleError(exception)
                }
            }
        }
    }

}
