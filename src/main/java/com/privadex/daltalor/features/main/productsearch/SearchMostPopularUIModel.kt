/*
 * Holds one popular search term as an id and its key text.
 */
package com.privadex.daltalor.features.main.productsearch

data class SearchMostPopularUIModel(var id: String, var key: String)
