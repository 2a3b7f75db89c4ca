/*
 * Parcelable title and value pair with an optional currency that defaults to an empty string.
 */
package com.privadex.daltalor.features.cart.presentation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliverySegmentationUiModel(
    var title: String,
    var value: String,
    var currency: String? = ""
) : Parcelable
