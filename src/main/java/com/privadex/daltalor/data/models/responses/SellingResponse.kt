/*
 * A selling option with an optional string id and an optional title.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class SellingResponse(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null
)
