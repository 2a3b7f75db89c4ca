/*
 * Gson-mapped pair of a nullable string id and title, both null by default.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class SellingResponseRemote(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null
)
