/*
 * Declares the Retrofit endpoints for one product group. Each is a suspend call returning
 * ApiResponse, with the {id} path segment filled from its argument. ProductGroupRepo wraps these
 * calls.
 */
package com.privadex.daltalor.features.productgroupdetails.data

import com.privadex.daltalor.data.models.responses.BrandsResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponse
import com.privadex.daltalor.data.models.responses.ProductsResponse
import com.daltalor.network.client.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProductGroupApis {

    @GET("product-group/{id}/brands ")
    suspend fun getProductGroupsBrands(
        @Path("id")
        productGroupId: Int,
    ): ApiResponse<BrandsResponse>

    @GET("product-group/{id}/products ")
    @JvmSuppressWildcards
    suspend fun getProducts(
        @Path("id")
        productGroupId: Int,
        @QueryMap
        queries: Map<String, Any>,
    ): ApiResponse<ProductsResponse>

    @GET("product-group/{id}/categories")
    suspend fun getSubCategories(
        @Path("id")
        brandId: String,
    ): ApiResponse<CategoriesListResponse.CategoriesResponse.CategoryResponse>

}
