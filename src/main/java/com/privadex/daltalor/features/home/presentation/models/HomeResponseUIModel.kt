/*
 * Parcelable page model holding a slug, a title and the list of page banner sections in response
 * order.
 */
package com.privadex.daltalor.features.home.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeResponseUIModel(
    var slug: String,
    var title: String,
    var pageBannerList: List<PageBannerResponseUIModel>
) : Parcelable
