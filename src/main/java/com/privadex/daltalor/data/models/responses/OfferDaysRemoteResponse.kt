/*
 * Holds two messages, each in Arabic and English, all optional and null by default. As a data
 * class it compares and copies by all four fields, and Serializable lets it pass through Java
 * serialization.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferDaysRemoteResponse(@field:SerializedName("first_message_ar") var firstMessageAr: String? = null,
                                   @field:SerializedName("first_message_en") var firstMessageEn: String? = null,
                                   @field:SerializedName("second_message_ar") var secondMessageAr: String? = null,
                                   @field:SerializedName("second_message_en")
                                   var secondMessageEn: String? = null) : Serializable
