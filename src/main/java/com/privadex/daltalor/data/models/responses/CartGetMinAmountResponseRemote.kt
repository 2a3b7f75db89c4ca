/*
 * Gson model telling whether the cart can be ordered, with its minimum amount and per-order count
 * cap.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class CartGetMinAmountResponseRemote(
    @SerializedName("can_order")
    var canOrder: Boolean,
    @SerializedName("limit_minimum_amount")
    var limitMinimumAmount: Double,
    @SerializedName("max_count_per_order")
    var maxCountPerOrder: Double
)
