package com.privadex.daltalor.features.checkout

/** Fetches coupon list and returns it for success/error handling. */
internal suspend fun CheckoutViewModel.fetchCouponsResult() =
    getCouponsListUseCase()
