/*
 * Declares the Retrofit endpoints for a product group page: its categories, its brands and its
 * products. Each is addressed by the group id substituted into the {id} path segment, and each
 * returns a Response for the caller to check.
 */
package com.privadex.daltalor.data.network.apis

import com.privadex.daltalor.data.DaltalorResponse
import com.privadex.daltalor.data.models.responses.BrandsDataRemoteResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProductGroupApis {
    /**
     * brandId is a String filling {id}, whereas the other two calls take an Int id.
     */
    @GET("product-group/{id}/categories")
    suspend fun getSubCategories(
        @Path("id") brandId: String,
    ): Response<DaltalorResponse<CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote>>

    @GET("product-group/{id}/brands ")
    suspend fun getProductGroupsBrands(
        @Path("id") productGroupId: Int,
    ): Response<DaltalorResponse<BrandsDataRemoteResponse>>


    @GET("product-group/{id}/products ")
    @JvmSuppressWildcards
    suspend fun getProducts(
        @Path("id") productGroupId: Int,
        @QueryMap queries: Map<String, Any>
    ): Response<DaltalorResponse<ProductsResponseRemote>>

}
