/*
 * Holds profile fields as Gson reads them; all are nullable strings except wallet, a non-null
 * Double that defaults to 0.0, and birthday stays an unparsed string.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

data class ProfileDataResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("wallet")
    var wallet: Double = 0.0,
    @SerializedName("birthday")
    var birthday: String? = null
)
