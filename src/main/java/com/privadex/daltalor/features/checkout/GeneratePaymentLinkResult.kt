package com.privadex.daltalor.features.checkout

/** Generates payment link and returns result for success/error handling. */
internal suspend fun CheckoutViewModel.generatePaymentLinkResult(
    params: Map<String, Any?>,
) = cartRepo.generatePaymentLink(params)
