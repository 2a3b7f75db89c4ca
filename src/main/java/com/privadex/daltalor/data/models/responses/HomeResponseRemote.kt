/*
 * Maps a home page JSON response through Gson: a page slug and title, then a list of sections,
 * each pairing an optional area header with its banners. Banners can nest. A banner may carry a
 * whole section in product_banner_area, and each featured-category field holds another area and
 * banner list, so the tree goes as deep as the JSON does. AreaResponseRemote and
 * BannersResponseRemote both use BannerObjectTypeResponseRemote for object_type. The classes only
 * hold mutable fields and have no logic.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Root object; pageBannerList keeps the sections in the order of the JSON array.
 */
class HomeResponseRemote(
    @SerializedName("slug") var slug: String,
    @SerializedName("title") var title: String,
    @SerializedName("page_banner") var pageBannerList: List<PageBannerResponseRemote>,
) {
    /**
     * One section; both fields are nullable, so a section may come without an area header or
     * without banners.
     */
    class PageBannerResponseRemote(
        @SerializedName("area") var areaResponseRemote: AreaResponseRemote?,
        @SerializedName("banners") var bannersListResponseRemote: List<BannersResponseRemote>?
    ) {
        /**
         * Section header; start_date and end_date stay unparsed strings, and flash_counter is an
         * optional flag.
         */
        class AreaResponseRemote(
            @SerializedName("id") var id: Int,
            @SerializedName("slug") var slug: String,
            @SerializedName("title_en") var titleEn: String?,
            @SerializedName("title_ar") var titleAr: String?,
            @SerializedName("flash_counter") var flashCounter: Boolean?,
            @SerializedName("start_date") var startDate: String?,
            @SerializedName("end_date") var endDate: String?,
            @SerializedName("type") var type: String?,
            @SerializedName("object_type") var objectType: BannersResponseRemote.BannerObjectTypeResponseRemote?
        )

        /**
         * A single banner; order is a required Int, and productBannerArea lets a banner hold a
         * full nested section.
         */
        class BannersResponseRemote(
            @SerializedName("id") var id: Int,
            @SerializedName("english_title") var englishTitle: String? = "",
            @SerializedName("arabic_title") var arabicTitle: String? = "",
            @SerializedName("type") var type: String?,
            @SerializedName("media") var media: String?,
            @SerializedName("media_ar") var mediaAr: String?,
            @SerializedName("stagger_type_view") var staggerTypeView: String?,
            @SerializedName("product_banner_area") var productBannerArea: PageBannerResponseRemote?,
            @SerializedName("order") var order: Int,
            @SerializedName("object_type") var objectType: BannerObjectTypeResponseRemote?,
            @SerializedName("featured_category_type") var featuredCategoryType: String?,
            @SerializedName("products") var productResponseRemoteList: List<ProductResponseRemote>? = null,
            @SerializedName("feature_category_banner") var featuredCategoryBannerResponseRemote: FeaturedCategoryBannerResponseRemote?,
            @SerializedName("featured_category_sub_categories_banner") var featuredCategorySubCategoriesBannerResponseRemote: FeaturedCategorySubCategoriesBannerResponseRemote? = null
        ) {
            // Target descriptor shared by banners and by AreaResponseRemote.objectType.
            class BannerObjectTypeResponseRemote(
                @SerializedName("id") var id: Int,
                @SerializedName("type") var type: String?,
                @SerializedName("url") var url: String?
            )


            // Read from feature_category_banner; unlike a page section, its area and banner list
            // are non-nullable in Kotlin.
            class FeaturedCategoryBannerResponseRemote(
                @SerializedName("area") var areaResponseRemote: AreaResponseRemote,
                @SerializedName("banners") var bannersListResponseRemote: List<BannersResponseRemote>
            )

            // Same fields as FeaturedCategoryBannerResponseRemote, read from
            // featured_category_sub_categories_banner instead.
            class FeaturedCategorySubCategoriesBannerResponseRemote(
                @SerializedName("area") var areaResponseRemote: AreaResponseRemote,
                @SerializedName("banners") var bannersListResponseRemote: List<BannersResponseRemote>
            )
        }
    }
}
