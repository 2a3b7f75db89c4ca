/*
 * Holds a day label in English and Arabic, each optional and null by default.
 */
package com.privadex.daltalor.features.checkout.models

data class DayResponseUiModel(
    val english: String? = null,
    val arabic: String? = null
)
