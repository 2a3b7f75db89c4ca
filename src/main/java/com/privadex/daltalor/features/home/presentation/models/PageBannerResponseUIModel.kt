/*
 * Holds an area model and a list of banner models that can be passed as a Parcelable.
 */
package com.privadex.daltalor.features.home.presentation.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Both properties are vars that default to null, so an empty instance can be built.
 */
@Parcelize
data class PageBannerResponseUIModel(
    var areaResponseUIModel: AreaResponseUIModel? = null,
    var bannersListResponseUIModel: List<BannersResponseUIModel>? = null

) : Parcelable
