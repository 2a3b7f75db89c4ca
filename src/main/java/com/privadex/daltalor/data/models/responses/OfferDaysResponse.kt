/*
 * Holds two messages, each in an Arabic and an English form, all nullable and defaulting to null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable allows Java serialization, for example as an Intent extra.
 */
data class OfferDaysResponse(
    @SerializedName("first_message_ar")
    var firstMessageAr: String? = null,

    @SerializedName("first_message_en")
    var firstMessageEn: String? = null,

    @SerializedName("second_message_ar")
    var secondMessageAr: String? = null,

    @SerializedName("second_message_en")
    var secondMessageEn: String? = null
) : Serializable
