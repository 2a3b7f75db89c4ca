/*
 * A parcelable pairing of a SKU number with a product id.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Both fields are mutable and null by default, so either may be absent.
 */
@Keep
@Parcelize
data class ProductSkuResponseUiModel(
    var skuNumber: String? = null,
    var productId: String? = null
) : Parcelable
