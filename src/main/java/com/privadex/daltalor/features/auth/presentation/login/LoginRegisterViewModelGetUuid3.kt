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
    
    // A null uuid skips both token generation and checkAuth.
    response.uuid?.let { uuid ->
        generateNewTokenUseCase(uuid) { oAuthResponse ->
            Timber.d("accessToken == ${oAuthResponse?.accessToken}")
            // The uuid is stored only after a valid token. Then checkAuth runs without its own
            // loading and without registration intent.
            if (oAuthResponse.isValid()) {
                loginRepo.sessionService.userUUID = uuid
                checkAuth(mobile, false, false)
            }
        }
    }
}
