/*
 * A Parcelable page model holding a slug, a title and its list of page banners, so it can pass
 * through Android bundles.
 */
package com.privadex.daltalor.features.main.home.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeResponseUIModel(
    var slug: String,
    var title: String,
    var pageBannerList: List<PageBannerResponseUIModel>
) : Parcelable
