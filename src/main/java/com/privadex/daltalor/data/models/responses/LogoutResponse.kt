/*
 * Holds the logout reply's success flag, read from the JSON key success, defaulting to true.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class LogoutResponse(
    @SerializedName("success")
    var isSuccess: Boolean? = true
)
