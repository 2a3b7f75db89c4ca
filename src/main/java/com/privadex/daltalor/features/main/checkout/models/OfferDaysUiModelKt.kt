/*
 * Copies the four offer-day message fields from the remote response into the UI model one to one,
 * without defaults or changes.
 */
@file:JvmName("OfferDaysUiModelKt")

package com.privadex.daltalor.features.main.checkout.models

import com.privadex.daltalor.data.models.responses.OfferDaysRemoteResponse

fun OfferDaysRemoteResponse.mapToOfferDaysUiModel(): OfferDaysUiModel {
    return OfferDaysUiModel(
        firstMessageAr = this.firstMessageAr,
        firstMessageEn = this.firstMessageEn,
        secondMessageAr = this.secondMessageAr,
        secondMessageEn = this.secondMessageEn
    )
}
