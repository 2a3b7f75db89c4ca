/*
 * Parcelable UI holder pairing a nullable SKU number with a nullable product id.
 */
package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductSkuResponseUiModel(
    val skuNumber: String? = null,
    val productId: String? = null
): Parcelable
