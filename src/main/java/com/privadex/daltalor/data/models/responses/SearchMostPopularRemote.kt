/*
 * One popular search entry, with its id and search key as strings.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class SearchMostPopularRemote(
    @SerializedName("id")
    var id: String,

    @SerializedName("key")
    var key: String
)
