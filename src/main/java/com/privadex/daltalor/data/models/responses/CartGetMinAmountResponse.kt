/*
 * Gson fills this from the cart minimum-amount reply: whether an order can be placed, plus a
 * minimum amount and a per-order maximum.
 */
package com.privadex.daltalor.data.models.responses

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Both limits are parsed as Double.
 */
@StabilityInferred(parameters = 0)
class CartGetMinAmountResponse(
    @field:SerializedName("can_order") var canOrder: Boolean,
    @field:SerializedName("limit_minimum_amount") var limitMinimumAmount: Double,
    @field:SerializedName("max_count_per_order") var maxCountPerOrder: Double
)
