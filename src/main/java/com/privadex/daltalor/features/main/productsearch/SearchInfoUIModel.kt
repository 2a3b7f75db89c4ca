/*
 * Converts a search-info response into UI models: each history entry becomes a
 * RecentSearchHistoryUIModel built from its id and key, and each popular entry goes through its
 * own mapping extension.
 */
package com.privadex.daltalor.features.main.productsearch

import com.privadex.daltalor.data.models.responses.SearchHistoryRemote
import com.privadex.daltalor.data.models.responses.SearchInfoRemoteResponse
import com.privadex.daltalor.data.models.responses.SearchMostPopularRemote

data class SearchInfoUIModel(
    var historyList: List<RecentSearchHistoryUIModel>?,
    var mostPopularList: List<SearchMostPopularUIModel>?
)

fun SearchHistoryRemote.mapToSearchHistoryUIModel(): RecentSearchHistoryUIModel =
    RecentSearchHistoryUIModel(id, key)

/**
 * A null remote list stays null instead of becoming empty, so callers of either field must handle
 * null.
 */
fun SearchInfoRemoteResponse.mapToSearchInfoUIModel(): SearchInfoUIModel =
    SearchInfoUIModel(
        historyRemoteList?.map { it.mapToSearchHistoryUIModel() },
        mostPopularRemoteList?.map { it.mapToSearchMostPopularUIModel() })
