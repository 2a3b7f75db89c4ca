/*
 * Pairs nullable recent-search and most-popular lists, both null unless given.
 */
package com.privadex.daltalor.features.productsearch

data class SearchInfoUIModel(
    var historyList: List<RecentSearchHistoryUIModel>? = null,
    var mostPopularList: List<SearchMostPopularUIModel>? = null
)
