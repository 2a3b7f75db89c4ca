/*
 * Combines the home page data with up to 20 recommended products for the given order type into one
 * flow of HomeResponse. The two flows are zipped, so the nth home result is paired with the nth
 * recommendation result, and output stops when either source ends. Banners whose area slug is
 * "recommended-products" are filled with the recommendations, or removed when none came back.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.HomeResponse
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

class GetHomeDataUseCase(
    private val homeRepo: HomeRepo,
    private val productGroupRepo: ProductGroupRepo
) : IGetHomeDataUseCase {

    operator fun invoke(orderType: OrderType): Flow<HomeResponse?> = homeRepo.getHomeData()
        .zip(
            productGroupRepo.getRecommendedProducts(
                limit = 20,
                orderType = orderType
            )
        ) { result, recommendedProduct ->
            result to recommendedProduct
        }.map {
            val normalResponse = it.first
            val recommendedProductsResponse = it.second
            // This branch edits the matching banners of the home response in place and keeps the
            // banner list itself.
            if (!recommendedProductsResponse?.productResponseList.isNullOrEmpty()) {
                normalResponse?.pageBannerList?.filter { banner ->
                    banner.areaResponse?.slug == "recommended-products"
                }?.forEach { banner ->
                    banner.bannersListResponse?.forEach { productBanner ->
                        productBanner.productResponseList =
                            recommendedProductsResponse?.productResponseList
                    }
                }
            } else {
                // Replaces the banner list with one that has no recommendation banners. A null
                // list becomes empty, and a null response is skipped and stays null.
                normalResponse?.pageBannerList =
                    normalResponse?.pageBannerList?.filter { banner ->
                        banner.areaResponse?.slug != "recommended-products"
                    }.orEmpty()
            }
            normalResponse
        }

}
