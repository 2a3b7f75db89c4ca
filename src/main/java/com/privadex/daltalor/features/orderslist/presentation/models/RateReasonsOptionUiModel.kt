/*
 * Holds one rating-reason option for display: id, titleEn and titleAr, a required star value and a
 * mutable isSelected flag.
 */
package com.privadex.daltalor.features.orderslist.presentation.models

import com.google.gson.annotations.SerializedName

data class RateReasonsOptionUiModel(
    @SerializedName("id")
    val id: Int = 0,
    val titleEn: String? = null,
    val titleAr: String? = null,
    val star: Int,
    var isSelected: Boolean = false
)
