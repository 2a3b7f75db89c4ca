/*
 * A parcelable pairing of a product id with an image path.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProductImageUIModel(
    var productId: String? = null,
    var path: String? = null
) : Parcelable
