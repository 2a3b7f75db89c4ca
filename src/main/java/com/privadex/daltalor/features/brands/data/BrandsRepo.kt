/*
 * Gives the brands feature one place to read session values, locally stored data and network
 * results. City and store ids come from SessionService. The notify flag, cart and scale groups are
 * read from SharedPreference, and the last two are parsed with Gson. Brand and product requests go
 * through ApiClient.invoke, wrapped around BrandsApis or ProductsApis. The class keeps no state
 * beyond its four injected dependencies.
 */
package com.privadex.daltalor.features.brands.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.BrandsResponse
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponse
import com.privadex.daltalor.data.models.responses.HomeResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.products.data.ProductsApis
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService
import java.util.concurrent.ConcurrentHashMap

class BrandsRepo(
    private val sessionService: SessionService,
    val sharedPreference: SharedPreference,
    private val brandsApis: BrandsApis,
    private val productsApis: ProductsApis
) {

    fun getActiveCityId() = sessionService.cityId

    fun getActiveBranchId() = sessionService.storeId

    fun getShowNotifyUser() = sharedPreference.getBoolean("IS_NOTIFY_USER")

    suspend fun getBrandsList() = ApiClient.invoke {
        brandsApis.getBrandsList()
    }

    suspend fun getBrandName(brandId: String) = ApiClient.invoke {
        brandsApis.getBrandName(brandId = brandId)
    }

    suspend fun getBrandSlider() = ApiClient.invoke {
        brandsApis.getBrandSlider()
    }

    suspend fun getBrandSubCategories(brandId: String) = ApiClient.invoke {
        brandsApis.getBrandCategories(
            brandId= brandId
        )
    }

    /**
     * Rebuilds the cart from the JSON string stored under "cart_items". When nothing is stored, it
     * returns a new empty map, never null.
     */
    fun getCartItems(): ConcurrentHashMap<Int, CartItemsResponse> {
        val items = sharedPreference.getString("cart_items")
        return if (!items.isNullOrEmpty()) {
            // The anonymous TypeToken keeps the generic map type at runtime. This lets Gson build
            // a ConcurrentHashMap with Int keys, so a stored key "5" becomes 5.
            val type = object : TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>() {

            }.type
            Gson().fromJson<ConcurrentHashMap<Int, CartItemsResponse>>(
                items, type
            )
        } else {
            ConcurrentHashMap()
        }
    }

    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val json = sharedPreference.getString("scales_group")
        // An empty string gives an empty list without calling Gson.
        return if (json.isEmpty()) emptyList() else Gson().fromJson(json, ScaleGroupsTypeToken().type)
    }

    suspend fun getProductsCount(queries: Map<String, Any>) = ApiClient.invoke {
        productsApis.getProductsCount(queries)
    }

    suspend fun getProductsList(queries: Map<String, Any>) = ApiClient.invoke {
        productsApis.getProducts(queries)
    }
}
