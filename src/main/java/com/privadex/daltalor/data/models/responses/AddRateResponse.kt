/*
 * Gson model holding the boolean read from a response's rate key.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddRateResponse(
    @SerializedName("rate")
    var rate: Boolean
)
