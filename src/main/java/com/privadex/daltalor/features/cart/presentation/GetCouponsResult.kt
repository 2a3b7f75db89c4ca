/*
 * Fetches the coupon list through its use case and returns the raw result.
 */
package com.privadex.daltalor.features.cart.presentation

suspend fun CartViewModel.`getCouponsResult`(): Result<Any?> = getCouponsListUseCase.invoke()
