/*
 * One past search entry, with its id and search key as strings.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class SearchHistoryRemote(
    @SerializedName("id")
    var id: String,

    @SerializedName("key")
    var key: String
)
