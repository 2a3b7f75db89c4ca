/*
 * Gson model for a cart update reply, holding its nullable updated flag.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class UpdateCartItemsResponse(
    @SerializedName("updated")
    var updated: Boolean?,
)
