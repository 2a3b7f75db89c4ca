/*
 * Groups the user's recent searches and the most popular searches; either list may be null.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class SearchInfoResponse(
    @SerializedName("search_history")
    var historyRemoteList: List<SearchHistoryRemote>?,

    @SerializedName("most_popular")
    var mostPopularRemoteList: List<SearchMostPopularRemote>?
)
