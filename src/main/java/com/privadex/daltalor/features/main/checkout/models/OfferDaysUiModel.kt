/*
 * Arabic and English first and second offer-day messages, Serializable so the model can be passed
 * in serialized form.
 */
package com.privadex.daltalor.features.main.checkout.models

import java.io.Serializable

data class OfferDaysUiModel(
    var firstMessageAr : String? = null,
    var firstMessageEn : String? = null,
    var secondMessageAr : String? = null,
    var secondMessageEn : String? = null
) : Serializable
