/*
 * Gives product and list screens one entry point for server calls and for a few values stored on
 * the device. Most suspend methods read the current store and city from sessionService inside the
 * ApiClient block, pass them with the caller's arguments to productsApis or productGroupApis, and
 * return the Result that ApiClient gives back. The non-suspend methods read or write JSON strings
 * in sharedPreferences under fixed keys. "cart_items" and "order_items" each hold a map of cart
 * entries keyed by product id, and "scales_group" holds a list. The cache writers read the whole
 * stored map, change one entry and save the whole map back.
 */
package com.privadex.daltalor.features.products.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.requests.NotifyMeRequest
import com.privadex.daltalor.data.models.responses.BarCodeSearchResponse
import com.privadex.daltalor.data.models.responses.BrandsResponse
import com.privadex.daltalor.data.models.responses.CartItemsResponse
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
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupApis
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class ProductsRepo(
    val sessionService: SessionService,
    val sharedPreferences: SharedPreference,
    val productsApis: ProductsApis,
    private val productGroupApis: ProductGroupApis
) {

    suspend fun addListProductsToCart(listId: Int): Result<ReorderResponse> {
        return ApiClient { productsApis.addListProductsToCart(listId) }
    }

    suspend fun addNewList(title: String): Result<ListsResponse> {
        return ApiClient { productsApis.addNewList(title) }
    }

    /**
     * storeId and cityId are read inside the block, so each call uses the session's values at that
     * moment.
     */
    suspend fun addProductToList(listId: Int, productId: Int): Result<String> {
        return ApiClient {
            val storeId = sessionService.storeId
            val cityId = sessionService.cityId

            productsApis.addProductToList(storeId, cityId, listId, productId)
        }
    }

    suspend fun clearSearchHistory(): Result<Any> {
        return ApiClient { productsApis.clearSearchHistory() }
    }

    suspend fun deleteList(listId: Int): Result<RemoveItemResponse> {
        return ApiClient { productsApis.deleteList(listId) }
    }

    /**
     * Only the store is sent with the sub-category id, and the city is not read here.
     */
    suspend fun getBrandsBySubCategoryId(subCategoryId: String): Result<BrandsResponse> {
        return ApiClient {
            val storeId = sessionService.storeId

            productsApis.getBrandsBySubCategoryId(subCategoryId, storeId)
        }
    }

    /**
     * Works like getCachedProducts but reads the "order_items" key, so order items and cart items
     * are stored apart and never mix.
     */
    fun getCachedOrderProducts(): ConcurrentHashMap<Int, CartItemsResponse> {
        val json = sharedPreferences.getString("order_items")
        // An empty stored string means nothing has been saved yet. In that case the method returns
        // a fresh empty map and never passes "" to Gson.
        return if (json.isEmpty()) {
            ConcurrentHashMap()
        } else {
            // The anonymous TypeToken subclass keeps the generic arguments at runtime. Gson writes
            // the Int keys as JSON object names such as "12", and this type tells it to turn them
            // back into Int keys.
            val dataType = object : TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>() {}.type
            Gson().fromJson(json, dataType)
        }
    }

    fun getCachedProducts(): ConcurrentHashMap<Int, CartItemsResponse> {
        val json = sharedPreferences.getString("cart_items")

        return if (json.isEmpty()) {
            ConcurrentHashMap()
        } else {
            val dataType = object : TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>() {}.type
            Gson().fromJson(json, dataType)
        }
    }

    /**
     * Each call decodes every cached item, sets one entry and re-encodes them all, so its cost
     * grows with the number of cached products.
     */
    fun cacheProduct(item: CartItemsResponse) {
        val products = getCachedProducts()
        // Entries are keyed by productId, so caching a product that is already present replaces
        // its earlier entry. Caching ids 5, 5 and 7 leaves two entries.
        products[item.productId] = item
        sharedPreferences.saveString("cart_items", Gson().toJson(products))
    }

    /**
     * Follows the same steps as cacheProduct against "order_items". It reads through
     * getCachedOrderProducts so the read and the write use the same key.
     */
    fun cacheOrderProducts(item: CartItemsResponse) {
        val products = getCachedOrderProducts()
        products[item.productId] = item
        sharedPreferences.saveString("order_items", Gson().toJson(products))
    }

    suspend fun getCategoriesList(): Result<CategoriesListResponse> {
        return ApiClient { productsApis.getMainCategories() }
    }

    suspend fun getFavoriteProducts(): Result<ProductsResponse> {
        return ApiClient {
            val storeId = sessionService.storeId
            val cityId = sessionService.cityId

            productsApis.getFavoriteProducts(storeId, cityId)
        }
    }

    suspend fun getLists(productId: Int): Result<ListsDataResponse> {
        return ApiClient { productsApis.getLists(productId) }
    }

    suspend fun getNotifiedProducts(): Result<NotifyMeProductsResponse> {
        return ApiClient { productsApis.getNotifiedProducts() }
    }

    suspend fun getPricesRange(queries: Map<String, Any>): Result<ProductsResponse> {
        return ApiClient { productsApis.getPricesRange(queries) }
    }

    suspend fun getProductByBarCode(barCode: String): Result<BarCodeSearchResponse> {
        return ApiClient { productsApis.getProductByBarCode(barCode) }
    }

    suspend fun getProductDetails(productId: Int, orderId: String, onlyOnDemand: Boolean): Result<ProductResponse> {
        return ApiClient {
            val cityId = sessionService.cityId
            val storeId = sessionService.storeId

            // This call passes cityId before storeId, unlike addProductToList and
            // getProductsInList, so the order here must match the parameters of getProductDetails
            // in productsApis.
            productsApis.getProductDetails(cityId, storeId, productId, onlyOnDemand, orderId)
        }
    }

    suspend fun getProductGroupsBrands(productGroupId: Int): Result<BrandsResponse> {
        return ApiClient { productGroupApis.getProductGroupsBrands(productGroupId) }
    }

    /**
     * The map's entries are passed straight through to getProductsCount.
     */
    suspend fun getProductsCount(map:HashMap<String,Any?>): Result<ProductsResponse>{
        return ApiClient{productsApis.getProductsCount(map)}
    }
    suspend fun getProductsInList(listId: Int): Result<ProductsResponse> {
        return ApiClient {
            val cityId = sessionService.cityId
            val storeId = sessionService.storeId

            // The order in which the values are read above does not matter. What reaches the API
            // is storeId first, then cityId.
            productsApis.getProductsInList(storeId, cityId, listId)
        }
    }

    /**
     * Nothing from the session is added here, so store or city values reach the API only if the
     * caller puts them in the map.
     */
    suspend fun getProductsList(map:HashMap<String,Any?>): Result<ProductsResponse>{
        return ApiClient{productsApis.getProducts(map)}
    }

    /**
     * Returns an empty list when "scales_group" has never been saved. Otherwise it decodes the
     * stored JSON array into ScaleGroupsUIModel items.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val json = sharedPreferences.getString("scales_group")

        return if (json.isEmpty()) {
            emptyList()
        } else {
            val dataType = object : TypeToken<List<ScaleGroupsUIModel>>() {}.type
            Gson().fromJson(json, dataType)
        }
    }

    suspend fun getSearchInfoHistory(): Result<SearchInfoResponse> {
        return ApiClient { productsApis.getSearchInfoHistory() }
    }

    /**
     * Both flags are read from preferences on every call, so a value saved elsewhere shows up on
     * the next call.
     */
    fun isGuest() = sharedPreferences.getBoolean("IS_GUEST_USER")

    fun isNotifyMe() = sharedPreferences.getBoolean("IS_NOTIFY_USER")

    suspend fun notifyMe(productId: Long): Result<NotifyMeResponse> {
        return ApiClient {
            val storeId = sessionService.storeId

            // The product id arrives as a Long and the store id is converted with toLong, so both
            // go into the request body as Long values.
            productsApis.notifyMe(NotifyMeRequest(productId = productId, storeId = storeId.toLong()))
        }
    }

    suspend fun productViewCount(productId: Int): Result<Any> {
        return ApiClient { productsApis.productViewCount(productId) }
    }

    suspend fun removeProductFromList(listId: Int, productId: Int): Result<RemoveItemResponse> {
        return ApiClient { productsApis.removeProductFromList(listId, productId) }
    }

    /**
     * The query map is sent as given, with no session values added, as in getPricesRange.
     */
    suspend fun saveSearchKeyword(queries: Map<String, Any>): Result<Any> {
        return ApiClient { productsApis.saveSearchKeyWord(queries) }
    }

    suspend fun updateListApi(title: String, listId: Int): Result<ListsResponse> {
        return ApiClient { productsApis.updateListApi(title, listId) }
    }
}
