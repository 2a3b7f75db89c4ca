/*
 * Retrofit endpoints for the home screen: home and offers data per store, the cart item count,
 * banner event reporting and recommended products. Each is a suspend function returning
 * ApiResponse, so callers must run them from a coroutine.
 */
package com.privadex.daltalor.features.home.data

import com.privadex.daltalor.data.models.responses.CartCountItemsResponse
import com.privadex.daltalor.data.models.responses.HomeResponse
import com.privadex.daltalor.data.models.responses.RecommendedProductsResponse
import com.daltalor.network.client.ApiResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApis {

    @GET("homepageV2")
    suspend fun getHomeData(
        @Query("store_id") storeId: String
    ): ApiResponse<HomeResponse>

    @GET("offerspage")
    suspend fun getOffersData(
        @Query("store_id") storeId: String
    ): ApiResponse<HomeResponse>

    @POST("cart/count-items")
    suspend fun getTotalItemsInCart(): ApiResponse<CartCountItemsResponse>

    @FormUrlEncoded
    @POST("banner/increase-event")
    suspend fun sendViewEvent(
        @Field("banner_area_ids[]") listIds: List<String>,
        @Field("event") event: String,
        @Field("banner_ids[]") bannerIds: List<String>
    ): ApiResponse<Any>

    /**
     * The store and city ids go in as query strings, with a limit and an on-demand-only switch.
     */
    @GET("products/recommended")
    suspend fun getRecommendedProducts(
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String,
        @Query("limit") limit: Int,
        @Query("only_on_demand") onlyOnDemand: Boolean
    ): ApiResponse<RecommendedProductsResponse>
}
