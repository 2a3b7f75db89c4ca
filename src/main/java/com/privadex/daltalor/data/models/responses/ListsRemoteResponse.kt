/*
 * Describes one list as Gson reads it: its id, product count, optional title and status, and the
 * isAdd flag.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ListsRemoteResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("products_count")
    var productsCount: Int,
    @SerializedName("title")
    var title: String? = null ,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("isAdd")
    var isAdd: Boolean
)
