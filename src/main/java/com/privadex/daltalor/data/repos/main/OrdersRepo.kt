/*
 * Wraps each orders endpoint of apiFactory.ordersApis in an anonymous NetworkBoundFileResource and
 * returns that resource's asFlow() result to the caller. Every resource uses the NETWORK_ONLY
 * strategy and puts its request inside a call lambda, so the request is not made when the method
 * is called; when it runs is left to NetworkBoundFileResource. The raw response text goes to
 * convert, which parses it with Gson into the declared response type. Failures reach onFetchFailed
 * and are passed to the inherited handlingGeneralException. The three paged list fetches pass
 * false as its second argument, while the rating, reorder and delivery-date calls use its default.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy.Strategies
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.AddRateRemoteResponse
import com.privadex.daltalor.data.models.responses.CancelOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.OrdersListResponseRemote
import com.privadex.daltalor.data.models.responses.RateReasonsOptionRemoteResponse
import com.privadex.daltalor.data.models.responses.ReOrderRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference

/**
 * The factory, preference and nfi arguments are only forwarded to BaseRepo; apiFactory,
 * networkFactory and handlingGeneralException used below come from there.
 */
class OrdersRepo(factory: ApiFactory, preference: SharedPreference, nfi: NetworkFactoryInterface) :
    BaseRepo(factory, preference, nfi) {
    /**
     * Builds a new resource on every call, so each page number gets its own flow. The lambda
     * captures page and forwards it unchanged.
     */
    fun getCurrentOrders(page: Int) = object : NetworkBoundFileResource<OrdersListResponseRemote>(
        networkFactory = networkFactory,
        strategy = Strategies.NETWORK_ONLY,
        call = {
            apiFactory.ordersApis.getCurrentOrders(
                page = page
            )
        }
    ) {
        // A new Gson instance parses the body on every conversion, and the TypeToken supplies the
        // full target type.
        override fun convert(data: String): OrdersListResponseRemote =
            Gson().fromJson(data, object : TypeToken<OrdersListResponseRemote>() {}.type)

        // Passes false here, as the other two list fetches do, unlike the single-order actions
        // further down.
        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception, false)
        }

    }.asFlow()

    /**
     * Same shape as getCurrentOrders, differing only in the endpoint called.
     */
    fun getPastOrders(page: Int) = object : NetworkBoundFileResource<OrdersListResponseRemote>(
        networkFactory = networkFactory,
        strategy = Strategies.NETWORK_ONLY,
        call = { apiFactory.ordersApis.getPastOrders(
            page = page
        )
        }
    ) {
        override fun convert(data: String): OrdersListResponseRemote =
            Gson().fromJson(data, object : TypeToken<OrdersListResponseRemote>() {}.type)

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception, false)
        }

    }.asFlow()

    /**
     * Same shape as the other two paged list fetches, differing only in the endpoint called.
     */
    fun getScheduledOrders(page: Int) = object : NetworkBoundFileResource<OrdersListResponseRemote>(
        networkFactory = networkFactory,
        strategy = Strategies.NETWORK_ONLY,
        call = {
            apiFactory.ordersApis.getScheduledOrders(
                page = page
            )
        }
    ) {
        override fun convert(data: String): OrdersListResponseRemote =
            Gson().fromJson(data, object : TypeToken<OrdersListResponseRemote>() {}.type)

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception, false)
        }

    }.asFlow()

    /**
     * The API receives orderId, rate, rateNote and rateListId in the same order as this method's
     * parameters.
     */
    fun rateOrder(orderId: String, rate: Int, rateNote: String, rateListId: List<Int>) =
        object : NetworkBoundFileResource<AddRateRemoteResponse>(
            networkFactory = networkFactory,
            strategy = Strategies.NETWORK_ONLY,
            call = { apiFactory.ordersApis.rateOrder(orderId, rate, rateNote, rateListId) }
        ) {
            override fun convert(data: String): AddRateRemoteResponse =
                Gson().fromJson(data, object : TypeToken<AddRateRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }

        }.asFlow()

    fun getRatingReasons(rate: Int) =
        object : NetworkBoundFileResource<List<RateReasonsOptionRemoteResponse>>(
            networkFactory = networkFactory,
            strategy = Strategies.NETWORK_ONLY,
            call = { apiFactory.ordersApis.getRatingReasons(rate) }
        ) {
            // The TypeToken matters most here. Gson needs the List's element type, which erasure
            // would otherwise drop, to build RateReasonsOptionRemoteResponse objects rather than
            // generic maps.
            override fun convert(data: String): List<RateReasonsOptionRemoteResponse> =
                Gson().fromJson(data, object : TypeToken<List<RateReasonsOptionRemoteResponse>>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }

        }.asFlow()

    fun reOrder(orderId: String) =
        object : NetworkBoundFileResource<ReOrderRemoteResponse>(
            networkFactory = networkFactory,
            strategy = Strategies.NETWORK_ONLY,
            call = { apiFactory.ordersApis.reOrder(orderId) }
        ) {
            override fun convert(data: String): ReOrderRemoteResponse =
                Gson().fromJson(data, object : TypeToken<ReOrderRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }

        }.asFlow()

    /**
     * The API receives timeSlotId before orderId, the reverse of this method's parameter order. If
     * either order changes, the lambda's arguments must be updated to match.
     */
    fun editDeliveryDate(orderId: String,timeSlotId: String,date: String) =
        object : NetworkBoundFileResource<CancelOrderRemoteResponse>(
            networkFactory = networkFactory,
            strategy = Strategies.NETWORK_ONLY,
            call = { apiFactory.ordersApis.editDeliveryDate(timeSlotId,orderId,date) }
        ) {
            override fun convert(data: String): CancelOrderRemoteResponse =
                Gson().fromJson(data, object : TypeToken<CancelOrderRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }

        }.asFlow()
}
