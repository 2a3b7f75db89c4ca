/*
 * Holds one user profile as read from the reply: id must be passed, the contact and gender fields
 * may be null, and wallet defaults to 0.0.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ProfileDataRemoteResponse(
 @SerializedName("id")
    var id: String,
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
    var birthday: String = ""
)
