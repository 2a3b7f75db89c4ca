/*
 * Holds one payment option read from JSON, with English and Arabic titles, an optional fee and an
 * is_enabled flag.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class PaymentTypeRemote(
   @SerializedName("type_id") var typeId: Int,
   @SerializedName("title_en") var titleEn: String,
   @SerializedName("title_ar") var titleAr: String,
   @SerializedName("fees") var fees: Float? = null,
   @SerializedName("is_enabled") var isEnabled: Boolean,
)
