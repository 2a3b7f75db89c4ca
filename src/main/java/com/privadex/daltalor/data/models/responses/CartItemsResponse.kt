/*
 * Describes one cart entry for Gson as a product id plus a quantity, a favourite flag and a list
 * flag.
 */
package com.privadex.daltalor.data.models.responses

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers may leave out the last three arguments, which then start at 0.0 and false.
 */
@StabilityInferred(parameters = 0)
class CartItemsResponse(
    @SerializedName("product_id")
    var productId: Int,
    @SerializedName("quantity")
    var quantity: Double = 0.0,
    @SerializedName("is_favourite")
    var isFavorite: Boolean = false,
    @SerializedName("is_list")
    var addToList: Boolean = false
)
