/*
 * Parcelable holder that pairs an area UI model with its banner UI models; it has the same shape
 * as the featured category holder but is a separate type.
 */
package com.privadex.daltalor.features.home.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedCategorySubCategoriesBannerResponseUIModel(
    var areaResponseUIModel: AreaResponseUIModel,
    var bannersListResponseUIModel: List<BannersResponseUIModel>
) : Parcelable
