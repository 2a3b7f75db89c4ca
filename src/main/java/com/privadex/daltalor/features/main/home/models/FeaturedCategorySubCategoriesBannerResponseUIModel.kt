/*
 * A Parcelable pairing of an area with its banner list; its fields match
 * FeaturedCategoryBannerResponseUIModel, but it is a distinct type.
 */
package com.privadex.daltalor.features.main.home.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedCategorySubCategoriesBannerResponseUIModel(
    var areaResponseUIModel: AreaResponseUIModel,
    var bannersListResponseUIModel: List<BannersResponseUIModel>
) : Parcelable
