/*
 * Holds one home-screen banner as a UI model that can be passed through a Parcel. Every field is a
 * mutable var and most are nullable, so readers must handle null for type, media, nested banner
 * areas and the product list.
 */
package com.privadex.daltalor.features.home.presentation.models

import android.os.Parcelable
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the constructor properties, so each
 * nested model type must itself be parcelable.
 */
@Parcelize
data class BannersResponseUIModel(
    var id                                            : Int,
    var englishTitle                                  : String? = "",
    var arabicTitle                                   : String? = "",
    var type                                          :String?,
    var media                                         :String?,
    var mediaAr                                         :String?,
    var staggerTypeView                               :String?,
    var productBannerArea                             : PageBannerResponseUIModel?,
    var order                                         :Int,
    var objectType                                    :BannerObjectTypeResponseUIModel?,
    var featuredCategoryType                          :String?,
    var productResponseUIModelList                    : List<ProductUIModel>?,
    var featuredCategoryBannerResponseUIModel:FeaturedCategoryBannerResponseUIModel?,
    var featuredCategorySubCategoriesBannerResponseUIModel:FeaturedCategorySubCategoriesBannerResponseUIModel?
): Parcelable
