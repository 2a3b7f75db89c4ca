/*
 * Holds one recent search entry as a mutable id and key pair.
 */
package com.privadex.daltalor.features.main.productsearch

data class RecentSearchHistoryUIModel(
    var id: String,
    var key: String
)
