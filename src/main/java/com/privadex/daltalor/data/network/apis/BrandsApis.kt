/*
 * Declares Retrofit suspend endpoints for brand screens. Two page feeds are parsed into the
 * home-page model, one call looks up a single brand by id, and another fetches that brand's
 * categories. Each call returns a Response, so an HTTP error arrives as a non-success status for
 * the caller to check rather than as a thrown exception.
 */
package com.privadex.daltalor.data.network.apis

import com.privadex.daltalor.data.DaltalorResponse
import com.privadex.daltalor.data.models.responses.BrandsDataRemoteResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote
import com.privadex.daltalor.data.models.responses.HomeResponseRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BrandsApis {
    @GET("brandpage")
    suspend fun getBrandsList(
    ): Response<DaltalorResponse<HomeResponseRemote>>

    @GET("custompage")
    suspend fun getBrandSlider(
    ): Response<DaltalorResponse<HomeResponseRemote>>

    /**
     * brand_id travels as a query parameter, so brandId "12" requests get-brand?brand_id=12.
     */
    @GET("get-brand")
    suspend fun getBrandName(@Query("brand_id") brandId: String
    ): Response<DaltalorResponse<BrandsDataRemoteResponse.BrandsRemoteResponse>>

    @GET("get-categories-by-brand")
    suspend fun getBrandCategories(@Query("brand_id") brandId: String
    ): Response<DaltalorResponse<CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote>>

}
