/*
 * Gson model for the cart update reply; updated may be null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class UpdateCartItemsResponseRemote(
    @SerializedName("updated")
    var updated: Boolean?
) {
}
