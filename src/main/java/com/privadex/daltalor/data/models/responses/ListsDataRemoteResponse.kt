/*
 * Wraps the array under the JSON data key as ListsRemoteResponse items.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ListsDataRemoteResponse(
    @SerializedName("data")
    var lists: List<ListsRemoteResponse>
)
