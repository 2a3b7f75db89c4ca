/*
 * Wraps the list array found under the JSON key data; null when absent.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class ListsDataResponse (
    @SerializedName("data")
    var lists:List<ListsResponse>?=null


)
