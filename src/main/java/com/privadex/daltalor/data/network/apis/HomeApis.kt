/*
 * Declares the Retrofit endpoints behind the home screen. The store-specific home and offers feeds
 * share one response model, and other calls cover the saved delivery address, the cart item count,
 * recommended products and banner event reporting. All are suspend calls returning a Response, so
 * the caller inspects status and body instead of catching HTTP errors.
 */
package com.privadex.daltalor.data.network.apis

import com.privadex.daltalor.data.DaltalorResponse
import com.privadex.daltalor.data.models.responses.CartCountItemsRemoteResponse
import com.privadex.daltalor.data.models.responses.DeliveryAddressRemote
import com.privadex.daltalor.data.models.responses.HomeResponseRemote
import com.privadex.daltalor.data.models.responses.RecommendedProductsRemoteResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApis {
    @GET("homepageV2")
    suspend fun getHomeData(@Query("store_id") storeId: String
    ): Response<DaltalorResponse<HomeResponseRemote>>

    @GET("client/addressV2")
    suspend fun getAddress(
    ): Response<DaltalorResponse<DeliveryAddressRemote>>

    @GET("offerspage")
    suspend fun getOffersData(@Query("store_id") storeId: String
    ): Response<DaltalorResponse<HomeResponseRemote>>


    @POST("cart/count-items")
    suspend fun getTotalItemsInCart(
    ): Response<DaltalorResponse<CartCountItemsRemoteResponse>>

    /**
     * onlyOnDemand is written as true or false, and limit caps how many products the call asks
     * for.
     */
    @GET("products/recommended")
    suspend fun getRecommendedProducts(
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String,
        @Query("limit") limit: Int,
        @Query("only_on_demand") onlyOnDemand: Boolean,
    ): Response<DaltalorResponse<RecommendedProductsRemoteResponse>>

    @POST("banner/increase-event")
    @FormUrlEncoded
    suspend fun sendViewEvent(
        @Field("banner_area_ids[]")
        listIds:List<String>,
        @Field("event")
        event:String,
        @Field("banner_ids[]") bannerIds:List<String>,
    ): Response<DaltalorResponse<Any>>



}
