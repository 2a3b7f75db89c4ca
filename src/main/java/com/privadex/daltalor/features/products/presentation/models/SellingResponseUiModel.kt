/*
 * Carries an optional id and title as a value object that can be written to and read from an
 * Android Parcel.
 */
package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so SellingResponseUiModel() builds an empty instance.
 */
@Parcelize
@Keep
data class SellingResponseUiModel(
    val id: String? = null,
    val title: String? = null,
)  : Parcelable
