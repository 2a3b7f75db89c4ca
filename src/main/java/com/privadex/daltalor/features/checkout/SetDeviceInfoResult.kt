package com.privadex.daltalor.features.checkout

/**
 * This function sets the Device Info through [CheckoutViewModel.setDeviceInfoUseCase]
 */
suspend fun CheckoutViewModel.setDeviceInfoResult(): Result<Boolean> =
    setDeviceInfoUseCase()
