/*
 * A Parcelable pairing of an area model with its banners, so it can travel in Android bundles and
 * intents.
 */
package com.privadex.daltalor.features.main.home.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedCategoryBannerResponseUIModel(
    var areaResponseUIModel: AreaResponseUIModel,
    var bannersListResponseUIModel: List<BannersResponseUIModel>
) : Parcelable
