/*
 * Parcelable UI holder for a product image, pairing a nullable product id with a nullable path.
 */
package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductImageUIModel(
    val productId: String? = null,
    val path: String? = null
) : Parcelable
