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

import kotlinx.coroutines.launch

import timber.log.Timber

class ServiceNotAvailableViewModel(private val serviceNotAvailableRepo: ServiceNotAvailableRepo, private val generateNewTokenUseCase: IGenerateNewTokenUseCase,private val cacheLocationUseCase: ICacheLocationUseCase) :
    BaseMviViewModel() {
    val notifyMeObserver = SingleLiveEvent<LocationSupportUIModel>()
    val mobileObserver = SingleLiveEvent<Int>()

    fun getMobileFormat() {
        // Publishes the string resource id rather than text, so the observer must resolve it.
        mobileObserver.value = R.string.sa_no
    }

    fun notifyMe(
        latitude: String,
        longitude: String,
        mobile: String,
        languageId: String,
        onLocalizationFailed: () -> Unit
    ) {
        loading.value = true
        viewModelScope.launch {

            // Any failure is reported through noInternetError, whatever its cause.
            serviceNotAvailableRepo.notifyMe(
                latitude, longitude, mobile, languageId
            ).onSuccess { response ->
                val mappedResponseToUIModel = response.mapToLocationSupportUIModel()

                // Without a uuId, nothing further happens: no caching, no token request and no
                // event.
                mappedResponseToUIModel.uuId?.let {uuId->

                    loading.value = true
                    // Cache the location while a token for the returned user is generated
                    viewModelScope.launch {
                        // Runs in its own coroutine, so token generation starts without waiting
                        // for the cache write.
                        cacheLocationUseCase(mappedResponseToUIModel, latitude, longitude)
                    }
                    generateNewTokenUseCase(uuId = uuId, onTokenGenerated = { token ->
                        Timber.d("token===${token?.accessToken}")
                        if (token.isValid()) {
                            // An invalid token emits nothing. postValue lets the callback publish
                            // from any thread.
                            notifyMeObserver.postValue(mappedResponseToUIModel)
                        }
                    })
                }
            }.onFailure { exception ->
                noInternetError.value = exception
            }
        }
    }

}
