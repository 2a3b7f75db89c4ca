/*
 * Parcelable pair of an optional area and an optional banner list; both fields are mutable vars.
 */
package com.privadex.daltalor.features.main.home.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageBannerResponseUIModel(var areaResponseUIModel: AreaResponseUIModel?,
                               var bannersListResponseUIModel:List<BannersResponseUIModel>?):Parcelable
