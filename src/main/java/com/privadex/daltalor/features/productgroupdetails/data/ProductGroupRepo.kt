/*
 * Gathers the data a product group screen uses: cart items restored from shared preferences, plus
 * products, recommended products and subcategories fetched through ApiClient. Products and
 * subcategories come from ProductGroupApis. Recommendations go to HomeApis with the store and city
 * read from the session service. getProductsList and getSubCategories suspend,
 * getRecommendedProducts returns a Flow, and getCartItems reads preferences directly.
 */
package com.privadex.daltalor.features.productgroupdetails.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.data.models.responses.RecommendedProductsResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.home.data.HomeApis
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.ConcurrentHashMap

class ProductGroupRepo(
    val sessionService: SessionService,
    val sharedPreferences: SharedPreference,
    private val productGroupApis: ProductGroupApis,
    private val homeApis: HomeApis,
) {

    fun getCartItems(): ConcurrentHashMap<Int, CartItemsResponse> {
        val data: String = sharedPreferences.getString("cart_items")
        // An empty stored string means no cart was saved, so a new empty map is returned without
        // parsing.
        if (data.isEmpty()) return ConcurrentHashMap()
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson builds
        // a ConcurrentHashMap with Int keys rather than a default map with string keys.
        val type = object : TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>() {}.type
        val cartItemsList: ConcurrentHashMap<Int, CartItemsResponse> = Gson().fromJson(data, type)
        return cartItemsList
    }

    suspend fun getProductsList(productGroupId: Int, queries: Map<String, Any>) =
        ApiClient.invoke {
            productGroupApis.getProducts(
                productGroupId = productGroupId,
                queries = queries
            )
        }


    fun getRecommendedProducts(limit: Int, orderType: OrderType): Flow<RecommendedProductsResponse> =
        ApiClient.callAsFlow {
            val cityId = sessionService.cityId
            val storeId = sessionService.storeId
            // ON_DEMAND sends onlyOnDemand = true, and every other order type sends false.
            val shouldDisableExpressDelivery =
                orderType == OrderType.ON_DEMAND

            homeApis.getRecommendedProducts(
                storeId = storeId,
                cityId = cityId,
                limit = limit,
                onlyOnDemand = shouldDisableExpressDelivery
            )
        }

    suspend fun getSubCategories(brandId: String) = ApiClient.invoke {
        productGroupApis.getSubCategories(
            brandId = brandId
        )
    }
}
