/*
 * Extension functions that copy the HomeResponse banner tree, field by field, into parcelable UI
 * models. The page banner mapper and the banner mapper call each other, because a banner can carry
 * its own product banner area and nested featured category banner lists. Nesting in the result
 * therefore goes as deep as in the response. Nullable parts of the response stay null, and
 * products go through the shared product mapper.
 */
package com.privadex.daltalor.features.home.presentation.models

import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.HomeResponse
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel

fun HomeResponse.PageBannerResponse.mapToPageBannerResponseUIModel(): PageBannerResponseUIModel {
    // A null area or a null banner list gives a null field, not an empty one.
    return PageBannerResponseUIModel(this.areaResponse?.mapToAreaResponseUIModel(),
        this.bannersListResponse?.map { it.mapToBannersResponseUIModel() })
}

fun HomeResponse.PageBannerResponse.BannersResponse.mapToBannersResponseUIModel(): BannersResponseUIModel {
    return BannersResponseUIModel(
        id = this.id,
        englishTitle = this.englishTitle,
        arabicTitle = this.arabicTitle,
        type = this.type,
        media = this.media,
        mediaAr = this.mediaAr,
        staggerTypeView = this.staggerTypeView,
        productBannerArea = this.productBannerArea?.mapToPageBannerResponseUIModel(),
        order = this.order,
        objectType = this.objectType?.let {
            // The object type is copied into the same UI shape that the area mapper below also
            // uses.
            BannerObjectTypeResponseUIModel(
                id = it.id,
                type = it.type,
                url = it.url
            )
        },
        featuredCategoryType = this.featuredCategoryType,
        productResponseUIModelList = this.productResponseList?.map { it.mapToProductUIModel() },
        featuredCategoryBannerResponseUIModel = this.featuredCategoryBannerResponse?.let {
            // Once the featured block exists, its area and banner list are read without safe
            // calls, so both are required; each nested banner recurses through this same mapper.
            FeaturedCategoryBannerResponseUIModel(
                bannersListResponseUIModel = it.bannersListResponse.map {
                    it.mapToBannersResponseUIModel()
                },
                areaResponseUIModel = it.areaResponse.mapToAreaResponseUIModel()
            )
        },
        featuredCategorySubCategoriesBannerResponseUIModel = this.featuredCategorySubCategoriesBanner?.let {
            FeaturedCategorySubCategoriesBannerResponseUIModel(
                areaResponseUIModel = it.areaResponse.mapToAreaResponseUIModel(),
                bannersListResponseUIModel = it.bannersListResponse.map {
                    it.mapToBannersResponseUIModel()
                }
            )
        }
    )
}

fun HomeResponse.PageBannerResponse.AreaResponse.mapToAreaResponseUIModel(): AreaResponseUIModel {
    // Only the slug "recommended-products" gets a local string resource for its title; any other
    // slug leaves titleRes null.
    return AreaResponseUIModel(
        id = this.id,
        slug = this.slug,
        titleEn = this.titleEn,
        titleAr = this.titleAr,
        titleRes = if (this.slug == "recommended-products")
            R.string.recommended_product
        else
            null,
        flashCounter = this.flashCounter,
        startDate = this.startDate,
        endDate = this.endDate,
        type = this.type,
        objectType = this.objectType?.let {
            BannerObjectTypeResponseUIModel(
                id = it.id,
                type = it.type,
                url = it.url
            )
        }
    )
}
