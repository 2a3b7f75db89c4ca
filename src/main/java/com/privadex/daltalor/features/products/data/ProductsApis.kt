/*
 * Declares the Retrofit endpoints for the product catalog, favorites, customer lists, cart, search
 * history, barcode lookup and notify-me requests. Each suspend method maps to one HTTP call whose
 * path is relative to the client's base URL, and each reply comes back wrapped in ApiResponse.
 * Every argument goes out as a query parameter, except notifyMe's request object, which goes in
 * the body. No state is kept here, and extensions on ProductsRepo call some of these methods
 * inside ApiClient blocks.
 */
package com.privadex.daltalor.features.products.data

import com.privadex.daltalor.data.models.requests.NotifyMeRequest
import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.data.models.responses.AddToFavoritesResponse
import com.privadex.daltalor.data.models.responses.BarCodeSearchResponse
import com.privadex.daltalor.data.models.responses.BrandsResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponse
import com.privadex.daltalor.data.models.responses.ListsDataResponse
import com.privadex.daltalor.data.models.responses.ListsResponse
import com.privadex.daltalor.data.models.responses.NotifyMeProductsResponse
import com.privadex.daltalor.data.models.responses.NotifyMeResponse
import com.privadex.daltalor.data.models.responses.ProductResponse
import com.privadex.daltalor.data.models.responses.ProductsResponse
import com.privadex.daltalor.data.models.responses.RemoveItemResponse
import com.privadex.daltalor.data.models.responses.ReorderResponse
import com.privadex.daltalor.data.models.responses.SearchInfoResponse
import com.daltalor.network.client.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation from these annotations at runtime, and because every method
 * is suspend it must be called from a coroutine.
 */
interface ProductsApis {

    @GET("categoryV2")
    suspend fun getMainCategories(): ApiResponse<CategoriesListResponse>


    @GET("get-brands-by-category")
    suspend fun getBrandsBySubCategoryId(
        @Query("sub_category_id") subCategoryID: String,
        @Query("store_id") storeId: String
    ): ApiResponse<BrandsResponse>

    @GET("products/list")
    @JvmSuppressWildcards
    suspend fun getProducts(
        @QueryMap queries: Map<String, Any?>
    ): ApiResponse<ProductsResponse>

    /**
     * Takes the same kind of filter map as getProducts, and its reply is parsed into
     * ProductsResponse as well.
     */
    @GET("products/count")
    @JvmSuppressWildcards
    suspend fun getProductsCount(
        @QueryMap queries: Map<String, Any?>
    ): ApiResponse<ProductsResponse>

    /**
     * None of the five parameters is nullable, so all are always appended. onlyOnDemand is written
     * as the text true or false.
     */
    @GET("products/detailsV2")
    suspend fun getProductDetails(
        @Query("city_id") cityId: String,
        @Query("store_id") storeId: String,
        @Query("product_id") productId: Int,
        @Query("only_on_demand") onlyOnDemand: Boolean,
        @Query("order_id") orderId: String,
    ): ApiResponse<ProductResponse>

    // fav list ========================
    @POST("client/favorite")
    suspend fun addToFavourites(@Query("product_id") productId: Int): ApiResponse<AddToFavoritesResponse>

    @GET("client/favorite-v2")
    suspend fun getFavoriteProducts(
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String
    ): ApiResponse<ProductsResponse>

    /**
     * Uses the same path as addToFavourites but with DELETE. Both calls identify the product only
     * by product_id, with no store or city.
     */
    @DELETE("client/favorite")
    suspend fun removeFromFavourites(@Query("product_id") productId: Int): ApiResponse<RemoveItemResponse>

    // Lists ========================
    @GET("client/list")
    suspend fun getLists(
        @Query("product_id") productId: Int,
    ): ApiResponse<ListsDataResponse>

    @GET("client/list/product-v2")
    suspend fun getProductsInList(
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String,
        @Query("customer_list_id") listId: Int
    ): ApiResponse<ProductsResponse>

    @DELETE("client/list/product")
    suspend fun removeProductFromList(
        @Query("customer_list_id") customerListId: Int,
        @Query("product_id") productId: Int
    ): ApiResponse<RemoveItemResponse>

    /**
     * Renames the list with this id. The new title travels in the query string, so Retrofit
     * percent-encodes it.
     */
    @PUT("client/list")
    suspend fun updateListApi(
        @Query("title") title: String,
        @Query("id") id: Int
    ): ApiResponse<ListsResponse>

    @DELETE("client/list")
    suspend fun deleteList(@Query("id") id: Int): ApiResponse<RemoveItemResponse>

    @POST("client/list/add-products-to-cart")
    suspend fun addListProductsToCart(@Query("list_id") listId: Int): ApiResponse<ReorderResponse>

    @POST("client/list")
    suspend fun addNewList(@Query("title") title: String): ApiResponse<ListsResponse>

    /**
     * Unlike the other list calls, the reply body is parsed as a plain String.
     */
    @POST("client/list/product")
    suspend fun addProductToList(
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String,
        @Query("customer_list_id") listId: Int,
        @Query("product_id") productId: Int
    ): ApiResponse<String>

    /**
     * Retrofit writes quantity with toString, so 1.5 goes out as 1.5 and 2 goes out as 2.0.
     */
    @POST("cart/save-v5")
    suspend fun addToCart(
        @Query("product_id") productId: Int,
        @Query("price_id") priceId: Int,
        @Query("discount_id") discountId: Int,
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String,
        @Query("quantity") quantity: Double,
    ): ApiResponse<AddToCartResponse>

    @GET("search-info")
    suspend fun getSearchInfoHistory(): ApiResponse<SearchInfoResponse>

    @DELETE("search-history")
    suspend fun clearSearchHistory(): ApiResponse<Any>


    /**
     * Sent as a GET to search, with the keyword and any filters in the query map. The reply is
     * left untyped as Any.
     */
    @GET("search")
    @JvmSuppressWildcards
    suspend fun saveSearchKeyWord(
        @QueryMap queries: Map<String, Any?>
    ): ApiResponse<Any>


    /**
     * The same query-map rules as getProducts apply, and the reply shares the ProductsResponse
     * type.
     */
    @GET("products/price-range")
    @JvmSuppressWildcards
    suspend fun getPricesRange(
        @QueryMap queries: Map<String, Any?>
    ): ApiResponse<ProductsResponse>

    @POST("products/product-count-view")
    suspend fun productViewCount(@Query("product_id") productId: Int): ApiResponse<Any>

    @GET("products/notified-products")
    suspend fun getNotifiedProducts(): ApiResponse<NotifyMeProductsResponse>

    /**
     * The only body-carrying call. notifyMeRequest is serialized by whichever converter the
     * Retrofit client was built with.
     */
    @POST("products/notify-me")
    suspend fun notifyMe(
        @Body notifyMeRequest: NotifyMeRequest
    ): ApiResponse<NotifyMeResponse>

    /**
     * Looks up a product by the barcode text, which is percent-encoded into the query.
     */
    @GET("products/search-by-barcode")
    @JvmSuppressWildcards
    suspend fun getProductByBarCode(
        @Query("barcode") barcode: String
    ): ApiResponse<BarCodeSearchResponse>

}
