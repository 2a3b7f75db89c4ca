package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

// *********************************
// ParentProductUIModel
// *********************************
@Keep
@Parcelize
data class ParentProductUIModel(
    val totalItems: Int,
    val data: List<ProductUIModel>? = null
): Parcelable
