/*
 * Builds the brand and product data streams. Each fetch method wraps one remote API call in an
 * anonymous NetworkBoundFileResource set to network-only, with no query and no cache, and returns
 * its asFlow() result. The resource hands the raw response text to convert, which parses it with
 * Gson into the response model. It reports failures through onFetchFailed, which passes them to
 * the inherited handlingGeneralException. Two helpers parse JSON without the network: the saved
 * cart read from shared preferences, and scale groups from a caller-supplied string.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.BrandsDataRemoteResponse
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote.CategoriesResponseRemote.CategoryResponseRemote
import com.privadex.daltalor.data.models.responses.HomeResponseRemote
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel

import java.util.concurrent.ConcurrentHashMap

/**
 * Constructor arguments are passed straight to BaseRepo, and the methods below use the inherited
 * apiFactory, sharedPreference and networkFactory members.
 */
class BrandsRepo(
    apiFactory: ApiFactory,
    sharedPreference: SharedPreference,
    networkFactory: NetworkFactoryInterface
) : BaseRepo(apiFactory, sharedPreference, networkFactory) {

    /**
     * brandId is captured by the fetch lambda and sent unchanged to brandsApis.getBrandName.
     */
    fun getBrandName(brandId: String) =
        object : NetworkBoundFileResource<BrandsDataRemoteResponse.BrandsRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            query = null,
            fetch = {
                apiFactory.brandsApis.getBrandName(brandId)
            },
            cache = null
        ) {
            // assertion = false is passed in every failure handler here except getProductsList's.
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(assertion = false, exception = exception)
            }

            // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
            // the nested BrandsRemoteResponse model rather than a raw map; a new Gson instance is
            // created on each conversion.
            override fun convert(value: String): BrandsDataRemoteResponse.BrandsRemoteResponse {
                return Gson().fromJson(
                    value,
                    object : TypeToken<BrandsDataRemoteResponse.BrandsRemoteResponse>() {}.type
                )
            }
        }.asFlow()

    /**
     * Same pipeline as getBrandName but with no parameter; the slider reply is parsed into
     * HomeResponseRemote, the same model getBrandsList uses.
     */
    fun getBrandSlider() = object : NetworkBoundFileResource<HomeResponseRemote>(
        networkFactory,
        DataStrategy.Strategies.NETWORK_ONLY,
        query = null,
        fetch = {
            apiFactory.brandsApis.getBrandSlider()
        },
        cache = null
    ) {
        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(assertion = false, exception = exception)
        }

        override fun convert(value: String): HomeResponseRemote {
            return Gson().fromJson(value, object : TypeToken<HomeResponseRemote>() {}.type)
        }
    }.asFlow()

    /**
     * Calls brandsApis.getBrandCategories and parses the reply as a single CategoryResponseRemote,
     * not a list.
     */
    fun getBrandSubCategories(brandId: String) =
        object : NetworkBoundFileResource<CategoryResponseRemote>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            query = null,
            fetch = {
                apiFactory.brandsApis.getBrandCategories(brandId)
            },
            cache = null
        ) {
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(assertion = false, exception = exception)
            }

            override fun convert(value: String): CategoryResponseRemote {
                return Gson().fromJson(value, object : TypeToken<CategoryResponseRemote>() {}.type)
            }
        }.asFlow()

    /**
     * Shares its result model and error handling with getBrandSlider; only the API call differs.
     */
    fun getBrandsList() =
        object : NetworkBoundFileResource<HomeResponseRemote>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            query = null,
            fetch = {
                apiFactory.brandsApis.getBrandsList()
            },
            cache = null
        ) {
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(assertion = false, exception = exception)
            }

            override fun convert(value: String): HomeResponseRemote {
                return Gson().fromJson(value, object : TypeToken<HomeResponseRemote>() {}.type)
            }
        }.asFlow()

    /**
     * Uses productsApis rather than brandsApis; the queries map is passed as-is, so the caller's
     * entries decide the request, and the reply uses the same model as getProductsList.
     */
    fun getProductsCount(queries: Map<String, Any>) =
        object : NetworkBoundFileResource<ProductsResponseRemote>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            query = null,
            fetch = {
                apiFactory.productsApis.getProductsCount(queries)
            },
            cache = null
        ) {
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(assertion = false, exception = exception)
            }

            override fun convert(value: String): ProductsResponseRemote {
                return Gson().fromJson(value, object : TypeToken<ProductsResponseRemote>() {}.type)
            }
        }.asFlow()

    fun getProductsList(queries: Map<String, Any>) =
        object : NetworkBoundFileResource<ProductsResponseRemote>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            query = null,
            fetch = {
                apiFactory.productsApis.getProducts(queries)
            },
            cache = null
        ) {
            // Unlike the other handlers, this one leaves assertion at handlingGeneralException's
            // default value.
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception = exception)
            }

            override fun convert(value: String): ProductsResponseRemote {
                return Gson().fromJson(value, object : TypeToken<ProductsResponseRemote>() {}.type)
            }
        }.asFlow()

    /**
     * Reads the saved cart from the cart_items preference, keyed by Int and holding
     * CartItemsRemoteResponse values.
     */
    fun getCartItems(): ConcurrentHashMap<Int, CartItemsRemoteResponse> {
        val value = sharedPreference.getString("cart_items")
        // An empty stored string skips Gson and yields a fresh empty map.
        return if (value.isEmpty()) {
            ConcurrentHashMap()
        } else {
            // Gson converts the JSON object's keys to Int, so a stored {"7": {...}} gives a map
            // whose key is 7; keys that are not whole numbers make Gson throw.
            val type = object : TypeToken<ConcurrentHashMap<Int, CartItemsRemoteResponse>>() {}.type
            Gson().fromJson(value, type)
        }
    }

    /**
     * Parses a caller-supplied JSON array into scale group UI models, with no preference or
     * network access.
     */
    fun getScalesGroups(value: String): List<ScaleGroupsUIModel> {
        val type = object : TypeToken<List<ScaleGroupsUIModel>>() {}.type
        return Gson().fromJson(value, type)
    }
}
