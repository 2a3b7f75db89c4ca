/*
 * Turns a search info response into the UI model. Each history and most-popular entry keeps only
 * its id and key, the result is published on the search info observer, and loading is cleared
 * afterwards.
 */
package com.privadex.daltalor.features.productsearch

import com.privadex.daltalor.data.models.responses.SearchInfoResponse

class GetSearchInfoDone(
    private val model: ProductsSearchViewModel
) {
    suspend operator fun invoke(response: SearchInfoResponse) {
        response.run {
            // A null remote list stays null in the UI model rather than becoming empty.
            val searchHistories = historyRemoteList?.map {
                RecentSearchHistoryUIModel(
                    id = it.id,
                    key = it.key
                )
            }
            val searchMostPopular = mostPopularRemoteList?.map {
                SearchMostPopularUIModel(
                    id = it.id,
                    key = it.key
                )
            }
            model.searchInfoObserver.value = SearchInfoUIModel(
                historyList = searchHistories,
                mostPopularList = searchMostPopular
            )
        }
        model.setLoading(false)

    }
}
