/*
 * Cart item data class; Gson maps its id and quantity to JSON keys.
 */
package com.daltalor.analytics

import com.google.gson.annotations.SerializedName

data class FaceBookCartItem(
    @SerializedName("id")
    private var id : String? = null,
    @SerializedName("quantity")
    private var quantity: String? = null)
