/*
 * Maps one title and value pair from JSON. currency is optional and defaults to an empty string
 * when built in code.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class DeliverySegmentationRemote(
    @SerializedName("title")
    var title: String,
    @SerializedName("value")
    var value: String,
    @SerializedName("currency")
    var currency: String? = ""
)
