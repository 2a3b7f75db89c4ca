/*
 * Carries remaining time as a Long, a success flag and an item list; every field is nullable,
 * defaulting to null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrderReplacementResponse(
    @SerializedName("remaining_time")
    var remainingTime: Long? = null,
    @SerializedName("success")
    var isSuccess: Boolean? = null,


    @SerializedName("items")
    var items: List<ProductResponse>?=null
)
