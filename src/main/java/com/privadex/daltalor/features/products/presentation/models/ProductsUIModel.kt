package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

// *********************************
// ProductsUIModel
// *********************************
@Keep
@Parcelize
data class ProductsUIModel(
    val totalItems: Int? = null,
    val products: ParentProductUIModel? = null
): Parcelable
