/*
 * Holds a home page payload as Gson maps it from the JSON keys in each SerializedName annotation:
 * a slug, a title, then a list of page banners. Each page banner pairs an area with a list of
 * banners, and a banner can hold further area-and-banner groups, so the payload forms a tree of
 * any depth. Areas and banners use the same object-type class for their object_type field.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * The page banner list is declared non-null, while each page banner's own area and banner list are
 * nullable.
 */
class HomeResponse(
    @SerializedName("slug")
    var slug:String,
    @SerializedName("title")
    var title:String,
    @SerializedName("page_banner")
    var pageBannerList: List<PageBannerResponse>
) {

    class PageBannerResponse(
        @SerializedName("area")
        var areaResponse: AreaResponse?,
        @SerializedName("banners")
        var bannersListResponse: List<BannersResponse>?
    )
    {

       /**
        * Describes a banner area with separate English and Arabic titles; start and end dates stay
        * raw strings, so any parsing falls to the caller.
        */
       class AreaResponse(
            @SerializedName("id")
            var id:Int,
            @SerializedName("slug")
            var slug:String,
            @SerializedName("title_en")
            var titleEn:String?,
            @SerializedName("title_ar")
            var titleAr:String?,
            @SerializedName("flash_counter")
            var flashCounter:Boolean?,
            @SerializedName("start_date")
            var startDate:String?,
            @SerializedName("end_date")
            var endDate:String?,
            @SerializedName("type")
            var type:String?,
            @SerializedName("object_type")
            var objectType: BannersResponse.BannerObjectTypeResponse?


        )
        /**
         * Order is an Int taken as sent; nothing here sorts banners by it. productBannerArea,
         * featuredCategoryBannerResponse and featuredCategorySubCategoriesBanner each nest another
         * area with its banners, which is where the tree recurses.
         */
        class BannersResponse(
            @SerializedName("id")
            var id:Int,
            @SerializedName("english_title")
            var englishTitle:String?="",
            @SerializedName("arabic_title")
            var arabicTitle:String?="",
            @SerializedName("type")
            var type:String?,
            @SerializedName("media")
            var media:String?,
            @SerializedName("media_ar")
            var mediaAr:String?,
            @SerializedName("stagger_type_view")
            var staggerTypeView:String?,
            @SerializedName("product_banner_area")
            var productBannerArea:PageBannerResponse?,
            @SerializedName("order")
            var order:Int,
            @SerializedName("object_type")
            var objectType: BannerObjectTypeResponse?,
            @SerializedName("featured_category_type")
            var featuredCategoryType:String?,
            @SerializedName("products")
            var productResponseList:List<ProductResponse>?=null,
            @SerializedName("feature_category_banner")
            var featuredCategoryBannerResponse: FeaturedCategoryBannerResponse?,
            @SerializedName("featured_category_sub_categories_banner")
            var featuredCategorySubCategoriesBanner: FeaturedCategorySubCategoriesBannerResponse?=null
        )
        {
          // Used by both AreaResponse and BannersResponse as their object_type value.
          class BannerObjectTypeResponse(
              @SerializedName("id")
              var id:Int,
              @SerializedName("type")
              var type:String?,
              @SerializedName("url")
              var url:String?

          )
          // Same shape as the sub-categories banner below; unlike PageBannerResponse, its area and
          // banners are non-null.
          class FeaturedCategoryBannerResponse(
              @SerializedName("area")
              var areaResponse: AreaResponse,
              @SerializedName("banners")
              var bannersListResponse: List<BannersResponse>

          )
          class FeaturedCategorySubCategoriesBannerResponse(
              @SerializedName("area")
              var areaResponse: AreaResponse,
              @SerializedName("banners")
              var bannersListResponse: List<BannersResponse>

          )
        }
    }



}
