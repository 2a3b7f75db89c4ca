/*
 * Builds flows for product lists, recommended products and sub-categories, each from an anonymous
 * NetworkBoundFileResource that runs one API call on apiFactory, parses the raw response string
 * into a typed model and passes failures to handlingGeneralException. Recommended products also
 * read city and store ids from sharedPreference, and cart items come straight from that store with
 * no network call.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.data.models.responses.RecommendedProductsRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import com.daltalor.model.OrderType
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow

/**
 * Covers the cast of the Gson result in getCartItems, whose generic map type cannot be checked at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
class ProductGroupRepo constructor(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) : BaseRepo(factory, preference, nfi) {

    /**
     * The queries map goes unchanged to getProducts, and each of the three resources here uses the
     * NETWORK_ONLY strategy.
     */
    fun getProductsList(
        productGroupId: Int,
        queries: Map<String, Any>
    ) = object : NetworkBoundFileResource<ProductsResponseRemote>(
        networkFactory,
        DataStrategy.Strategies.NETWORK_ONLY,
        networkCall = {
            apiFactory.productGroupApis.getProducts(productGroupId, queries)
        }
    ) {
        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }

        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson knows
        // which class to build from s.
        override fun convert(
            s: String
        ) = s.gson.fromJson<ProductsResponseRemote>(
            s, object : TypeToken<ProductsResponseRemote>() {}.type
        )

    }.asFlow()

    /**
     * CITY_ID and STORE_ID are read inside networkCall, so they hold whatever is stored when that
     * lambda runs; the boolean sent is true only for OrderType.ON_DEMAND.
     */
    fun getRecommendedProducts(limit: Int, orderType: OrderType): Flow<RecommendedProductsRemoteResponse> =
        object : NetworkBoundFileResource<RecommendedProductsRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall = {
                val cityId = sharedPreference.getString("CITY_ID")
                val storeId = sharedPreference.getString("STORE_ID")
                apiFactory.homeApis.getRecommendedProducts(
                    storeId,
                    cityId,
                    limit,
                    orderType == OrderType.ON_DEMAND
                )
            }
        ) {
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }

            override fun convert(s: String): RecommendedProductsRemoteResponse =
                s.gson.fromJson<RecommendedProductsRemoteResponse>(
                    s, object : TypeToken<RecommendedProductsRemoteResponse>() {}.type
                )
        }.asFlow()

    fun getSubCategories(id: String) =
        object : NetworkBoundFileResource<CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            networkCall = {
                apiFactory.productGroupApis.getSubCategories(id)
            }
        ) {
            // Unlike the other two resources, failures here pass false as the second argument to
            // handlingGeneralException.
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception, false)
            }

            override fun convert(s: String):
                    CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote =
                s.gson.fromJson<CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote>(
                    s,
                    object : TypeToken<CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote>() {}.type
                )

        }.asFlow()

    /**
     * Returns a mutable map of cart items keyed by Int, decoded from the JSON string saved under
     * cart_items.
     */
    fun getCartItems() =
        sharedPreference.getString("cart_items").let { cartItems ->
            if (cartItems.isEmpty())
                // An empty stored string gives a fresh empty map without calling Gson; otherwise
                // Gson turns the JSON object's string keys into Int keys.
                ConcurrentHashMap<Int, CartItemsRemoteResponse>()
            else Gson().fromJson(
                cartItems,
                object : TypeToken<ConcurrentHashMap<Int, CartItemsRemoteResponse>>() {}.type
            ) as ConcurrentHashMap<Int, CartItemsRemoteResponse>
        }


}
