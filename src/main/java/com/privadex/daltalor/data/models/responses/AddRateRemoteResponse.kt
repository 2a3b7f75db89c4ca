/*
 * Maps the reply to a rating request, which carries one rate flag.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class AddRateRemoteResponse(
    @SerializedName("rate") var rate: Boolean,
)
