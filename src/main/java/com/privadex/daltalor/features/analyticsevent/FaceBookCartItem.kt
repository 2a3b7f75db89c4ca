/*
 * Cart line that Gson serialises as string id and quantity fields, both null by default.
 */
package com.privadex.daltalor.features.analyticsevent

import com.google.gson.annotations.SerializedName

data class FaceBookCartItem(
    @SerializedName("id"  ) private var id: String? = null,
    @SerializedName("quantity"  ) private var quantity: String? = null
)
