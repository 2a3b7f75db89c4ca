/*
 * Holds a day's name in English and Arabic; both are optional and default to null.
 */
package com.privadex.daltalor.features.main.checkout.models

data class DayResponseUiModel(
    var english: String? = null,
    var arabic: String? = null
)
