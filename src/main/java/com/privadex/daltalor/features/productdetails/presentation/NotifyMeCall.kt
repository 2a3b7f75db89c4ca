package com.privadex.daltalor.features.productdetails.presentation

/** Requests a notify-me for the product and returns the API result. */
internal suspend fun notifyMeCall(
    model: ProductDetailsViewModel,
    productId: Long,
): Result<Any?> = model.productsRepo.notifyMe(productId)
