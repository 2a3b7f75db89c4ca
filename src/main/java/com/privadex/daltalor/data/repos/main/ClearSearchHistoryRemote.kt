package com.privadex.daltalor.data.repos.main

/**
 * Asks the API to clear search history; it takes no ids and sends no store or city.
 */
suspend fun ProductsRepo.clearSearchHistoryRemote() =
    apiFactory.productsApis.clearSearchHistory()
