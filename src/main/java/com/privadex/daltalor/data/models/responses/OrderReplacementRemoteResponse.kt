/*
 * Reports a replacement for an order: a success flag, the offered items and a remaining time, all
 * nullable and null by default.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class OrderReplacementRemoteResponse(@field:SerializedName("remaining_time") var remainingTime: Long? = null,
                                     @field:SerializedName("success") var isSuccess: Boolean? = null,
                                     @field:SerializedName("items") var items: List<ProductResponseRemote>? = null)
