/*
 * Carries an area's display fields as a Parcelable, with @Parcelize generating the parceling code
 * from the constructor properties.
 */
package com.privadex.daltalor.features.main.home.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaResponseUIModel(
    var id: Int,
    var slug: String,
    var titleEn: String?,
    var titleAr: String?,
    @StringRes var titleRes: Int? = null,
    var flashCounter: Boolean?,
    var startDate: String?,
    var endDate: String?,
    var type: String?,
    var objectType: BannerObjectTypeResponseUIModel?
) : Parcelable
