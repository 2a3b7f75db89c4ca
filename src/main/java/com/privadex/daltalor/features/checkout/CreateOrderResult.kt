package com.privadex.daltalor.features.checkout

/** Runs create-order network call and returns result for success/error handling. */
internal suspend fun CheckoutViewModel.createOrderResult(
    params: Map<String, Any?>,
) = cartRepo.createOrder(params)
