/*
 * Declares the Retrofit endpoints for the brands feature as suspend functions, each returning its
 * parsed body wrapped in ApiResponse. The brand list and slider calls share the HomeResponse
 * shape, while the category and brand lookups pass the brand id as the brand_id query parameter.
 */
package com.privadex.daltalor.features.brands.data

import com.privadex.daltalor.data.models.responses.BrandsResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponse
import com.privadex.daltalor.data.models.responses.HomeResponse
import com.daltalor.network.client.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BrandsApis {
    @GET("brandpage")
    suspend fun getBrandsList(): ApiResponse<HomeResponse>

    @GET("custompage")
    suspend fun getBrandSlider(
    ):ApiResponse<HomeResponse>

    @GET("get-categories-by-brand")
    suspend fun getBrandCategories(
        @Query("brand_id") brandId:String,
    ):ApiResponse<CategoriesListResponse.CategoriesResponse.CategoryResponse>

    @GET("get-brand")
    suspend fun getBrandName(
        @Query("brand_id") brandId:String,
        ):ApiResponse<BrandsResponse.BrandsResponse_2>
}
