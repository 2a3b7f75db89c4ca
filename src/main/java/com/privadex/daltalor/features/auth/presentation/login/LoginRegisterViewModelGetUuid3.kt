package com.privadex.daltalor.features.auth.presentation.login

import com.privadex.daltalor.data.models.responses.GetUuidResponse
import com.privadex.daltalor.features.auth.presentation.verification.domain.isValid
import timber.log.Timber

internal fun LoginRegisterViewModel.handleUuid(
    response: GetUuidResponse,
    mobile: String,
) {
    response.apply {
        inRegion
        cityId
        uuid
        defaultCustomerAddressId
        type
    }
    
    // A null uuid skips both token generation and checkAuth and clears the loading getUuid set.
    response.uuid?.let { uuid ->
        generateNewTokenUseCase(uuid) { oAuthResponse ->
            Timber.d("accessToken == ${oAuthResponse?.accessToken}")
            // The uuid is stored only after a valid token. Then checkAuth runs without its own
            // loading and without registration intent. An invalid token only clears the loading
            // (posted, as the answer may come on a worker thread).
            if (oAuthResponse.isValid()) {
                loginRepo.sessionService.userUUID = uuid
                checkAuth(mobile, false, false)
            } else setLoadingAsync()
        }
    } ?: setLoading(false)
}
