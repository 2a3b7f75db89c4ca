/*
 * Data holder for an out-of-stock product; every field has a default.
 */
package com.privadex.daltalor.features.location.presentation.accesslocation.models

data class OutOfStockProductResponseUiModel(
    val id: Int = 0,
    val nameAr: String? = null,
    val nameEn: String? = null,
    val image: String? = null,
)
