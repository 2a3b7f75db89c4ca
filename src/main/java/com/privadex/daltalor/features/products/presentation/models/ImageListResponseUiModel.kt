/*
 * Parcelable product image entry; @Keep keeps it through code shrinking, and selected defaults to
 * false.
 */
package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ImageListResponseUiModel(
    val productId: String? = null,
    val path: String? = null,
    val selected: Boolean? = false
) : Parcelable
