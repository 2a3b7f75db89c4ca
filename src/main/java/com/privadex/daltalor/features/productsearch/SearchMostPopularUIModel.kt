/*
 * Holds one most-popular search entry as a mutable id and key.
 */
package com.privadex.daltalor.features.productsearch

data class SearchMostPopularUIModel(
    var id: String,
    var key: String
)
