/*
 * A parcelable page of products: a total count plus an optional list.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Nothing ties totalItems to the size of data, and data defaults to null.
 */
@Keep
@Parcelize
data class ParentProductUIModel(
    var totalItems: Int,
    var data: List<ProductUIModel>? = null
) : Parcelable
