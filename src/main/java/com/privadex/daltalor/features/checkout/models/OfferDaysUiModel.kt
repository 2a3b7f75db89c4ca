/*
 * Holds two offer-day messages, each in Arabic and English and all optional; implements
 * java.io.Serializable.
 */
package com.privadex.daltalor.features.checkout.models

import java.io.Serializable

data class OfferDaysUiModel (
    val firstMessageAr: String? = null,
    val firstMessageEn: String? = null,
    val secondMessageAr: String? = null,
    val secondMessageEn: String? = null
): Serializable
