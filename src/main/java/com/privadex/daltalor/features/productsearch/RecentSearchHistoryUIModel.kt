/*
 * Holds one recent search entry as a mutable id and key.
 */
package com.privadex.daltalor.features.productsearch

data class RecentSearchHistoryUIModel(
    var id: String,
    var key: String
)
