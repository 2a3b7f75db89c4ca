/*
 * Pairs a suggested keyword with its highlighted text; both are nullable and default to empty.
 */
package com.privadex.daltalor.features.productsearch.models

data class AlgoliaSuggestionsModel(
    val keyword: String? = "",
    val highlighted: String? = "",
)
