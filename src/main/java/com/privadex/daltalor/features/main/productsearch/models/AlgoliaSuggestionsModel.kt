/*
 * Holds a suggestion keyword together with its highlighted text, both defaulting to empty.
 */
package com.privadex.daltalor.features.main.productsearch.models

data class AlgoliaSuggestionsModel(
    var keyword: String? = "",
    var highlighted: String? = ""
)
