/*
 * Parcelable holder that pairs one area UI model with the list of banner UI models for a featured
 * category.
 */
package com.privadex.daltalor.features.home.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedCategoryBannerResponseUIModel(
    var areaResponseUIModel: AreaResponseUIModel,
    var bannersListResponseUIModel: List<BannersResponseUIModel>
) : Parcelable
