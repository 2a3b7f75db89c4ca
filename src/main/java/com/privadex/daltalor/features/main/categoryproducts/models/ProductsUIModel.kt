/*
 * Parcelable UI holder pairing a nullable total item count with one nested page of products,
 * passable between Android components.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductsUIModel(
    var totalItems: Int? = null,
    var products: ParentProductUIModel? = null,
) : Parcelable
