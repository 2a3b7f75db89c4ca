/*
 * Converts the remote home-page response into parcelable UI models by walking its tree from the
 * top down. Each page banner maps its area and banners, and each banner maps its nested area,
 * object type, products and featured-category groups. The banner and page-banner mappers call each
 * other, so nesting depth follows the data. Parts mapped with safe calls stay null.
 */
package com.privadex.daltalor.features.main.home.models

import android.annotation.SuppressLint
import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.HomeResponseRemote
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import timber.log.Timber

// Milliseconds from now until the given end date.
@SuppressLint("SimpleDateFormat")
fun getDifferenceTime(endDate:String?) : Long{
    // Parsing uses the device's default time zone, and a string that does not match this pattern
    // makes parse throw.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // This throws when endDate is null, so callers must pass only areas that have an end date.
    val startDate: Date? = sdf.parse(endDate!!)
    val endTime: Long? = startDate?.time
    val currentTime = Calendar.getInstance().timeInMillis
    // The result is positive while the end lies ahead and negative once it has passed: an end 90
    // seconds from now yields 90000.
    val differenceTime = endTime?.minus(currentTime)
    Timber.d("differenceTime==$differenceTime")
    return differenceTime!!
}

fun HomeResponseRemote.PageBannerResponseRemote.BannersResponseRemote.BannerObjectTypeResponseRemote.mapToBannerObjectTypeResponseUIModel(
): BannerObjectTypeResponseUIModel {
    return BannerObjectTypeResponseUIModel(
        id,
        type,
        url
    )
}

fun HomeResponseRemote.PageBannerResponseRemote.AreaResponseRemote.mapToAreaResponseUIModel(
): AreaResponseUIModel {
    // Only the recommended-products slug gets a string resource; any other slug gets null,
    // including a null slug through orEmpty.
    return AreaResponseUIModel(
        id,
        slug,
        titleEn,
        titleAr,
        if (slug.orEmpty() == "recommended-products") R.string.recommended_products else null,
        flashCounter,
        startDate,
        endDate,
        type,
        objectType?.let { it.mapToBannerObjectTypeResponseUIModel() }
    )
}

/**
 * Maps the group's area, then maps each of its banners through the shared banner mapper.
 */
private fun HomeResponseRemote.PageBannerResponseRemote.BannersResponseRemote.FeaturedCategoryBannerResponseRemote.mapToAreaResponseUIModel(
): FeaturedCategoryBannerResponseUIModel {
    return FeaturedCategoryBannerResponseUIModel(
        areaResponseRemote.mapToAreaResponseUIModel(),
        bannersListResponseRemote.map {
            it.mapToBannersResponseUIModel()
        }
    )
}

/**
 * Has the same shape as the featured-category mapper above, but for the sub-categories group.
 */
private fun HomeResponseRemote.PageBannerResponseRemote.BannersResponseRemote.FeaturedCategorySubCategoriesBannerResponseRemote.mapToBannerObjectTypeResponseUIModel(
): FeaturedCategorySubCategoriesBannerResponseUIModel {
    return FeaturedCategorySubCategoriesBannerResponseUIModel(
        areaResponseRemote.mapToAreaResponseUIModel(),
        bannersListResponseRemote.map {
            it.mapToBannersResponseUIModel()
        }
    )
}

fun HomeResponseRemote.PageBannerResponseRemote.BannersResponseRemote.mapToBannersResponseUIModel(
): BannersResponseUIModel {
    return BannersResponseUIModel(
        id,
        englishTitle,
        arabicTitle,
        type,
        media,
        mediaAr,
        staggerTypeView,
        productBannerArea?.let { it.mapToPageBannerResponseUIModel() },
        order,
        objectType?.let { it.mapToBannerObjectTypeResponseUIModel() },
        featuredCategoryType,
        productResponseRemoteList?.map {
            it.mapToProductUIModel()
        },
        featuredCategoryBannerResponseRemote?.let {
            it.mapToAreaResponseUIModel()
        },
        featuredCategorySubCategoriesBannerResponseRemote?.let {
            it.mapToBannerObjectTypeResponseUIModel()
        }
    )
}

fun HomeResponseRemote.PageBannerResponseRemote.mapToPageBannerResponseUIModel(
): PageBannerResponseUIModel {
    return PageBannerResponseUIModel(
        areaResponseRemote?.let {
            it.mapToAreaResponseUIModel()
        },
        bannersListResponseRemote?.map {
            it.mapToBannersResponseUIModel()
        }
    )
}

/**
 * pageBannerList is mapped without a safe call, so the result always has a page list, possibly
 * empty.
 */
fun HomeResponseRemote.mapToHomeResponseUIModel(
): HomeResponseUIModel {
    return HomeResponseUIModel(
        slug,
        title,
        pageBannerList.map {
            it.mapToPageBannerResponseUIModel()
        }
    )
}
