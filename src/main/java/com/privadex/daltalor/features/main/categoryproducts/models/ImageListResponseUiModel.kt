/*
 * A parcelable image entry with a selection flag, so it can be passed between Android components.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The fields are mutable vars; selected is nullable but starts as false.
 */
@Keep
@Parcelize
data class ImageListResponseUiModel(
    var productId: String? = null,
    var path: String? = null,
    var selected: Boolean? = false
) : Parcelable
