/*
 * Wraps the home screen's remote calls so that each one runs as a NetworkBoundFileResource with a
 * network-only strategy and is handed back as a Flow. Every method supplies three pieces: a fetch
 * lambda that calls one API group from apiFactory, a convert override that turns the raw response
 * string into the declared type through the inherited gson helper, and an onFetchFailed override
 * that passes errors to the inherited handlingGeneralException. Store and city identifiers are
 * read from shared preferences inside the fetch lambdas. The one synchronous method decodes scale
 * groups cached in preferences and makes no network call.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.DeliveryAddressRemote
import com.privadex.daltalor.data.models.responses.HomeResponseRemote
import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import com.privadex.daltalor.data.models.responses.ScalesGroupRemoteResponse
import com.privadex.daltalor.data.models.responses.SetAddressResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import kotlinx.coroutines.flow.Flow
import com.privadex.daltalor.data.network.apis.ApiFactory

/**
 * The member functions reach apiFactory, sharedPreference and networkFactory through BaseRepo,
 * because plain constructor parameters are not in scope inside member functions.
 */
class HomeRepo constructor(
    apiFactory: ApiFactory, sharedPreference: SharedPreference,
    networkFactory: NetworkFactoryInterface
) : BaseRepo(apiFactory, sharedPreference, networkFactory) {

    /**
     * STORE_ID is read inside the fetch lambda, so its value is taken when the lambda runs rather
     * than when this method is called.
     */
    fun getHomeData(): Flow<HomeResponseRemote> {
        return object : NetworkBoundFileResource<HomeResponseRemote>(
            networkFactory = networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromNetwork = {
                val store = sharedPreference.getString("STORE_ID")
                apiFactory.getHomeApis().getHomeData(store)
            }
        ) {
            override fun convert(data: String): HomeResponseRemote = gson(data)
            override fun onFetchFailed(exception: DaltalorExceptions) {
                // Passes false as the second argument, as getOffers does, while the scale group,
                // address and product calls use the defaults.
                handlingGeneralException(exception,false)
            }
        }.asFlow()
    }
    /**
     * Same pipeline as getHomeData but against the offers endpoint. The declared return type is
     * nullable, yet the object expression here never yields null.
     */
    fun getOffers(): Flow<HomeResponseRemote>? {
        return object : NetworkBoundFileResource<HomeResponseRemote>(
            networkFactory = networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromNetwork = {
                val store = sharedPreference.getString("STORE_ID")
                apiFactory.getHomeApis().getOffersData(store)
            }
        ) {
            override fun convert(data: String): HomeResponseRemote = gson(data)
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception,false)
            }
        }.asFlow()
    }

    /**
     * Unlike the home and offers calls, this request sends no store id and goes through the app
     * API group instead of the home group.
     */
    fun getScalesGroup():Flow<List<ScalesGroupRemoteResponse>>?{
        return object :NetworkBoundFileResource<List<ScalesGroupRemoteResponse>>(
            networkFactory = networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromNetwork = {
                apiFactory.getAppApis().getScalesGroup()
            }
        ){
            override fun convert(data: String): List<ScalesGroupRemoteResponse> = gson(data)
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()
    }

    // Scale groups are cached as a JSON array in the preferences
    fun getScalesGroups(): List<ScaleGroupsUIModel>{
        // Reads the cached JSON array stored under the "scales_group" key.
        val groups = sharedPreference.getString("scales_group")
        if (groups.isNotEmpty()) {
            // The TypeToken keeps the element type ScaleGroupsUIModel at runtime, because generic
            // erasure would otherwise leave Gson without it.
            val listType = object : TypeToken<List<ScaleGroupsUIModel?>?>() {}.type
            return Gson().fromJson(groups, listType)
        }
        // An empty preference value skips parsing and yields an empty list.
        return emptyList()
    }

    fun getDeliveryAddress(): Flow<DeliveryAddressRemote>? {
        return object : NetworkBoundFileResource<DeliveryAddressRemote>(
            networkFactory = networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromNetwork = {
                apiFactory.getHomeApis().getAddress()
            }
        ) {
            override fun convert(data: String): DeliveryAddressRemote = gson(data)
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()
    }

    /**
     * Both STORE_ID and CITY_ID are read from preferences at fetch time. For example, listId 3 and
     * productId 42 are sent together with those two stored values.
     */
    fun addProductToList(listId: Int, productId: Int): Flow<String>? {
        return object : NetworkBoundFileResource<String>(
            networkFactory = networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromNetwork = {
                val store = sharedPreference.getString("STORE_ID")
                val city = sharedPreference.getString("CITY_ID")
                apiFactory.getProductsApis().addProductToList(store, city, listId, productId)
            }
        ) {
            // The response body is parsed as a JSON string value, not handed back raw.
            override fun convert(data: String): String = gson(data)
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()
    }
    /**
     * Only the two ids are sent, with no store or city from preferences.
     */
    fun removeProductFromList(listId: Int, productId: Int): Flow<RemoveItemRemoteResponse>? {
        return object : NetworkBoundFileResource<RemoveItemRemoteResponse>(
            networkFactory = networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromNetwork = {
                apiFactory.getProductsApis().removeProductFromList(listId, productId)
            }
        ) {
            override fun convert(data: String): RemoveItemRemoteResponse = gson(data)
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()
    }
    /**
     * The arguments reach the API in a different order from this method's parameters: listIds
     * first, then event, then bannerIds.
     */
    fun sendViewEvent(event:String,listIds:List<String>,bannerIds:List<String>):Flow<Any>?{
        return object : NetworkBoundFileResource<Any>(
            networkFactory = networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromNetwork = {
                apiFactory.getHomeApis().sendViewEvent(listIds, event, bannerIds)
            }
        ) {
            // Returning RemoveItemRemoteResponse compiles because the resource is declared over
            // Any.
            override fun convert(data: String): RemoveItemRemoteResponse = gson(data)
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()
    }

    /**
     * The queries map is forwarded to the address API unchanged.
     */
    fun updateAddress(queries: Map<String, Any>): Flow<SetAddressResponseRemote>? {
        return object : NetworkBoundFileResource<SetAddressResponseRemote>(
            networkFactory = networkFactory,
            strategy = DataStrategy.Strategies.NETWORK_ONLY,
            fetchFromNetwork = {
                apiFactory.getAddressApis().updateAddress(queries)
            }
        ) {
            override fun convert(data: String): SetAddressResponseRemote = gson(data)
            override fun onFetchFailed(exception: DaltalorExceptions) {
                // Passes false for both of the extra arguments, unlike every other method here.
                handlingGeneralException(exception, false, false)
            }
        }.asFlow()
    }
}
