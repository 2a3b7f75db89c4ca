/*
 * Gson-mapped response holding the server's search history list and most-popular list, either of
 * which may be null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class SearchInfoRemoteResponse(
    @SerializedName("search_history")
    var historyRemoteList: List<SearchHistoryRemote>?,
    @SerializedName("most_popular")
    var mostPopularRemoteList: List<SearchMostPopularRemote>?
)
