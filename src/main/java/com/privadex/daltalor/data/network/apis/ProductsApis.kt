/*
 * Declares the Retrofit endpoints for brands, favourites, customer lists, search, product listings
 * and details, notify-me requests, categories and the cart. Each method is a suspend function
 * shaped like the suspend () -> Response<T> lambda that NetworkFactoryInterface.makeRequest takes,
 * so a caller wraps a call such as { api.getLists() } and gets a Result back. Some paths serve
 * several operations that differ only by HTTP verb. Inputs travel as URL query parameters, which
 * Retrofit encodes as strings; only notifyMe sends a body.
 */
package com.privadex.daltalor.data.network.apis

import com.privadex.daltalor.data.DaltalorResponse
import com.privadex.daltalor.data.models.requests.NotifyMeRequest
import com.privadex.daltalor.data.models.responses.AddToCartRemoteResponse
import com.privadex.daltalor.data.models.responses.AddToFavoritesRemoteResponse
import com.privadex.daltalor.data.models.responses.BarCodeSearchResponseRemote
import com.privadex.daltalor.data.models.responses.BrandsDataRemoteResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote
import com.privadex.daltalor.data.models.responses.ListsDataRemoteResponse
import com.privadex.daltalor.data.models.responses.ListsRemoteResponse
import com.privadex.daltalor.data.models.responses.NotifyMeResponse
import com.privadex.daltalor.data.models.responses.ProductResponseRemote
import com.privadex.daltalor.data.models.responses.ProductsRemoteResponse
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.data.models.responses.ReOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import com.privadex.daltalor.data.models.responses.SearchInfoRemoteResponse

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints for products, favourites, lists, search and cart. Every call returns the raw
 * Response so the network factory can read the HTTP status before unwrapping DaltalorResponse.
 */
interface ProductsApis {
    /**
     * Both IDs are strings here, while product and list IDs elsewhere in this interface are Int.
     */
    @GET("get-brands-by-category")
    suspend fun getBrandsBySubCategoryId(
        @Query("sub_category_id") subCategoryID: String,
        @Query("store_id") storeId: String
    ): Response<DaltalorResponse<BrandsDataRemoteResponse>>

    @GET("client/favorite-v2")
    suspend fun getFavoriteProducts(
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String
    ): Response<DaltalorResponse<ProductsResponseRemote>>

    /**
     * This POST and the DELETE below share the client/favorite path; the verb alone decides
     * whether the product is added or removed.
     */
    @POST("client/favorite")
    suspend fun addToFavourites(
        @Query("product_id") productId: Int
    ): Response<DaltalorResponse<AddToFavoritesRemoteResponse>>

    @DELETE("client/favorite")
    suspend fun removeFromFavourites(
        @Query("product_id") productId: Int
    ): Response<DaltalorResponse<RemoveItemRemoteResponse>>

    /**
     * client/list is served by GET, POST, PUT and DELETE, one per operation. A Kotlin call with no
     * argument still sends product_id=0, because the default is filled in before the Retrofit
     * proxy runs.
     */
    @GET("client/list")
    suspend fun getLists(
        @Query("product_id") productId: Int = 0
    ): Response<DaltalorResponse<ListsDataRemoteResponse>>

    /**
     * The new list's title goes in the query string, URL-encoded by Retrofit, not in a body.
     */
    @POST("client/list")
    suspend fun addNewList(
        @Query("title") title: String
    ): Response<DaltalorResponse<ListsRemoteResponse>>

    @POST("client/list/add-products-to-cart")
    suspend fun addListProductsToCart(
        @Query("list_id") listId: Int
    ): Response<DaltalorResponse<ReOrderRemoteResponse>>

    /**
     * Renames the list with this id; as on creation, the title is a query parameter.
     */
    @PUT("client/list")
    suspend fun updateListApi(
        @Query("title") title: String,
        @Query("id") id: Int
    ): Response<DaltalorResponse<ListsRemoteResponse>>

    @DELETE("client/list")
    suspend fun deleteList(
        @Query("id") id: Int
    ): Response<DaltalorResponse<RemoveItemRemoteResponse>>

    @GET("client/list/product-v2")
    suspend fun getProductsInList(
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String,
        @Query("customer_list_id") listId: Int
    ): Response<DaltalorResponse<ProductsResponseRemote>>

    /**
     * Removal needs only the list and product IDs, whereas adding also needs store and city.
     */
    @DELETE("client/list/product")
    suspend fun removeProductFromList(
        @Query("customer_list_id") customerListId: Int,
        @Query("product_id") productId: Int
    ): Response<DaltalorResponse<RemoveItemRemoteResponse>>

    /**
     * The success payload is decoded as a plain String rather than a model.
     */
    @POST("client/list/product")
    suspend fun addProductToList(
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String,
        @Query("customer_list_id") listId: Int,
        @Query("product_id") productId: Int
    ): Response<DaltalorResponse<String>>

    @GET("search-info")
    suspend fun getSearchInfoHistory(
    ): Response<DaltalorResponse<SearchInfoRemoteResponse>>

    @DELETE("search-history")
    suspend fun clearSearchHistory(
    ): Response<DaltalorResponse<Any>>

    /**
     * Each map entry becomes one query parameter, sent as its value's string form. The annotation
     * keeps the Java signature as Map<String, Object> rather than a wildcard type, so Retrofit
     * reads the parameter type as declared.
     */
    @GET("products/list")
    @JvmSuppressWildcards
    suspend fun getProducts(
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<DaltalorResponse<ProductsResponseRemote>>

    /**
     * Takes the same kind of filter map as getProducts and decodes into the same response type, as
     * does the price-range call below.
     */
    @GET("products/count")
    @JvmSuppressWildcards
    suspend fun getProductsCount(
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<DaltalorResponse<ProductsResponseRemote>>

    @GET("products/price-range")
    @JvmSuppressWildcards
    suspend fun getPricesRange(
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<DaltalorResponse<ProductsResponseRemote>>

    /**
     * Sent as a GET despite the name; the payload is decoded as Any, so callers get no typed
     * content.
     */
    @GET("search")
    @JvmSuppressWildcards
    suspend fun saveSearchKeyWord(
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<DaltalorResponse<Any>>

    @GET("products/search-by-barcode")
    @JvmSuppressWildcards
    suspend fun getProductByBarCode(
        @Query("barcode") barcode: String
    ): Response<DaltalorResponse<BarCodeSearchResponseRemote>>

    /**
     * onlyOnDemand goes out as true or false via its string form; orderId may be omitted by Kotlin
     * callers and is then still sent.
     */
    @GET("products/detailsV2")
    suspend fun getProductDetails(
        @Query("city_id") cityId: String,
        @Query("store_id") storeId: String,
        @Query("product_id") productId: Int,
        @Query("only_on_demand") onlyOnDemand: Boolean,
        @Query("order_id") orderId: String = ""
    ): Response<DaltalorResponse<ProductResponseRemote>>

    @GET("products/notified-products")
    suspend fun getNotifiedProducts(): Response<DaltalorResponse<ProductsRemoteResponse>>


    /**
     * The request model is serialized by whatever converter the Retrofit instance is built with.
     */
    @POST("products/notify-me")
    suspend fun notifyMe(
        @Body notifyMeRequest: NotifyMeRequest
    ): Response<DaltalorResponse<NotifyMeResponse>>

    @POST("products/product-count-view")
    suspend fun productViewCount(
        @Query("product_id") productId: Int
    ): Response<DaltalorResponse<Any>>

    @GET("categoryV2")
    suspend fun getMainCategories(): Response<DaltalorResponse<CategoriesListResponseRemote>>

    /**
     * quantity is a Double, so its string form has a decimal part: 2 units go out as quantity=2.0.
     */
    @POST("cart/save-v5")
    suspend fun addToCart(
        @Query("product_id") productId: Int,
        @Query("price_id") priceId: Int,
        @Query("discount_id") discountId: Int,
        @Query("store_id") storeId: String,
        @Query("city_id") cityId: String,
        @Query("quantity") quantity: Double
    ): Response<DaltalorResponse<AddToCartRemoteResponse>>

}
