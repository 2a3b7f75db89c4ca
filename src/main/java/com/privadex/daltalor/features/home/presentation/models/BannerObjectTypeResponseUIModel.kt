/*
 * Parcelable holder of id, type and url, nested in AreaResponseUIModel.objectType.
 */
package com.privadex.daltalor.features.home.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerObjectTypeResponseUIModel(
    var id: Int,
    var type: String?,
    var url: String?
): Parcelable
