/*
 * Asks cartRepo for offers on the given day and date strings.
 */
package com.privadex.daltalor.features.checkout

suspend fun CheckoutViewModel.requestCheckOffers(day: String, date: String) =
    cartRepo.checkOffers(
        day = day, date = date
    )
