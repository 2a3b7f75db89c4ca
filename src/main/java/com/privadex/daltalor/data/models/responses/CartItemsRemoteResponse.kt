/*
 * Gson model for one cart line: a product id, a quantity, and favourite and list flags.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * A missing quantity or flag comes out as 0.0 or false.
 */
class CartItemsRemoteResponse(
    @SerializedName("product_id")
    var productId: Int,
    @SerializedName("quantity")
    var quantity: Double = 0.0,
    @SerializedName("is_favourite")
    var isFavorite: Boolean = false,
    @SerializedName("is_list")
    var addToList: Boolean = false
)
