/*
 * Exposes the order endpoints of ordersApis, plus two values cached in shared preferences, as one
 * repository for order details, editing, cancellation, replacements, invoices, refunds and
 * delivery time. Each network method builds a one-off anonymous NetworkBoundFileResource with the
 * NETWORK_ONLY strategy and with no database loader, save step or fetch predicate. That leaves two
 * inputs: a createCall lambda that calls the API, and a convert override that turns the raw
 * response text into the typed result with Gson. All failures go to the inherited
 * handlingGeneralException, and each method returns the resource's asFlow() value; the class keeps
 * no state of its own between calls.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CancelOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.CancellationResonsRemoteResponse
import com.privadex.daltalor.data.models.responses.OrderInfoRemoteResponse
import com.privadex.daltalor.data.models.responses.OrderReplacementRemoteResponse
import com.privadex.daltalor.data.models.responses.OrderSummaryAfterUpdateRemoteResponse
import com.privadex.daltalor.data.models.responses.OutOfStockRemoteResponse
import com.privadex.daltalor.data.models.responses.RefundListRemoteResponse
import com.privadex.daltalor.data.models.responses.RefundRemoteResponse
import com.privadex.daltalor.data.models.responses.UpdateOrderRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import okhttp3.RequestBody

/**
 * The constructor passes factory, preference and nfi straight to BaseRepo. The body uses
 * apiFactory, networkFactory and sharedPreference without declaring them, so those come from
 * BaseRepo and are shared by every method here.
 */
class OrderDetailsRepo(
    factory: ApiFactory,
    preference: SharedPreference,
    nfi: NetworkFactoryInterface
) :
    BaseRepo(factory, preference, nfi) {

    /**
     * The lambda captures id, so the request uses the value given to this call. The response is
     * read as a single OrderInfoRemoteResponse.
     */
    fun getOrderDetails(id: String) =
        object : NetworkBoundFileResource<OrderInfoRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getOrderDetails(id) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            // Gson needs a Type here. Creating an anonymous TypeToken subclass keeps the target
            // type available at runtime, which is the same pattern the list-returning methods
            // below depend on for their element types.
            override fun convert(data: String): OrderInfoRemoteResponse =
                Gson().fromJson(data, object : TypeToken<OrderInfoRemoteResponse>() {}.type)

            // Every resource in this class sends its failure to the same inherited handler, so a
            // change inside BaseRepo's handlingGeneralException changes error handling for all of
            // them at once.
            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * This returns the same OrderInfoRemoteResponse type as getOrderDetails, so callers read the
     * product page out of that model. The page value is forwarded without any check, so 0 or a
     * negative number reaches the API unchanged.
     */
    fun getOrderProducts(
        id: String,
        page: Int
    ) =
        object : NetworkBoundFileResource<OrderInfoRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getOrderProductsList(id, page) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): OrderInfoRemoteResponse =
                Gson().fromJson(data, object : TypeToken<OrderInfoRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * The body must parse as a JSON boolean, so a response text of true gives true and false gives
     * false.
     */
    fun showOrderProducts(id: String) =
        object : NetworkBoundFileResource<Boolean>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.showOrderProducts(id) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): Boolean =
                Gson().fromJson(data, object : TypeToken<Boolean>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * All six arguments go to the API call as given. unitQuantity stays a Double and is not
     * rounded, so 1.5 is sent as 1.5, and isQuantity is passed through as a plain flag.
     */
    fun editOrderProductsQuantity(
        showOrderResult: Int,
        selectedId: Int,
        productListId: Int,
        unitType: String,
        unitQuantity: Double,
        isQuantity: Boolean,
    ) =
        object : NetworkBoundFileResource<Boolean>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = {
                apiFactory.ordersApis.editOrderProductQuantity(
                    showOrderResult,
                    productListId,
                    selectedId,
                    unitType,
                    unitQuantity,
                    isQuantity
                )
            },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): Boolean =
                Gson().fromJson(data, object : TypeToken<Boolean>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Takes no arguments and only fetches the list of cancellation reasons. It returns a mutable
     * list parsed from a JSON array.
     */
    fun getCancellationReasons() =
        object : NetworkBoundFileResource<MutableList<CancellationResonsRemoteResponse>>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getCancellationReasons() },
            saveCallResult = null,
            shouldFetch = null
        ) {
            // Type erasure means a bare MutableList class would lose the element type. The
            // TypeToken makes Gson build CancellationResonsRemoteResponse objects instead of
            // generic maps. A JSON array of two objects yields a list of size two, and [] yields
            // an empty list.
            override fun convert(data: String): MutableList<CancellationResonsRemoteResponse> =
                Gson().fromJson(
                    data,
                    object : TypeToken<MutableList<CancellationResonsRemoteResponse>>() {}.type
                )

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * orderId, reasonId and note are all sent as strings exactly as given. An empty note is
     * forwarded as an empty string, not dropped.
     */
    fun cancelOrder(
        orderId: String,
        reasonId: String,
        note: String,
    ) =
        object : NetworkBoundFileResource<CancelOrderRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.cancelOrder(orderId, reasonId, note) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): CancelOrderRemoteResponse =
                Gson().fromJson(data, object : TypeToken<CancelOrderRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Only the order id is sent. Success is reported as the Boolean parsed from the response body.
     */
    fun submitEditingOrder(orderId: String) =
        object : NetworkBoundFileResource<Boolean>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.submitEditingOrder(orderId) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): Boolean =
                Gson().fromJson(data, object : TypeToken<Boolean>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Unlike submitEditingOrder, the result is an UpdateOrderRemoteResponse object rather than a
     * Boolean, so callers get back a model and not just a flag.
     */
    fun cancelEditOrder(orderId: String) =
        object : NetworkBoundFileResource<UpdateOrderRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.cancelEditOrder(orderId) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): UpdateOrderRemoteResponse =
                Gson().fromJson(data, object : TypeToken<UpdateOrderRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * This is keyed by orderCode, not by the orderId that the cancel and edit calls use. The
     * result is parsed as a plain String.
     */
    fun generateTamaraCheckoutUrl(orderCode: String) =
        object : NetworkBoundFileResource<String>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.generateTamaraCheckoutUrl(orderCode) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            // The body must be a JSON string literal, so a response text of "abc" in quotes parses
            // to abc with the quotes removed.
            override fun convert(data: String): String =
                Gson().fromJson(data, object : TypeToken<String>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * This has the same shape as the checkout URL request, keyed by orderCode and returning a
     * String, but it calls the invoice endpoint.
     */
    fun generateInvoicePdfUrl(orderCode: String) =
        object : NetworkBoundFileResource<String>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.generateInvoicePdfUrl(orderCode) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            // The parsing here is identical to the other String results in this class.
            override fun convert(data: String): String =
                Gson().fromJson(data, object : TypeToken<String>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * This fetches replacement data by orderId. It returns the same model type that
     * approveOrderReplacement returns after approval.
     */
    fun getOrderReplacement(orderId: String) =
        object : NetworkBoundFileResource<OrderReplacementRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getOrderReplacementData(orderId) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): OrderReplacementRemoteResponse =
                Gson().fromJson(data, object : TypeToken<OrderReplacementRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Both id lists must already be RequestBody parts built by the caller, because this method
     * does no encoding. Empty lists are forwarded as empty lists.
     */
    fun approveOrderReplacement(
        orderId: String,
        replacementIds: List<RequestBody>,
        removedIds: List<RequestBody>,
    ) =
        object : NetworkBoundFileResource<OrderReplacementRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = {
                apiFactory.ordersApis.approveOrderReplacement(
                    orderId,
                    replacementIds,
                    removedIds
                )
            },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): OrderReplacementRemoteResponse =
                Gson().fromJson(data, object : TypeToken<OrderReplacementRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Keyed by orderCode. The invoice comes back as a String parsed from the body.
     */
    fun getOrderVatInvoice(orderCode: String) =
        object : NetworkBoundFileResource<String>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getOrderVatInvoice(orderCode) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): String =
                Gson().fromJson(data, object : TypeToken<String>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Both orderCode and note are sent unchanged. The reply is parsed as a String, not a Boolean.
     */
    fun updateOrderNote(orderCode: String, note: String) =
        object : NetworkBoundFileResource<String>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.updateOrderNote(orderCode, note) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): String =
                Gson().fromJson(data, object : TypeToken<String>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Keyed by orderCode. The response is parsed into a single
     * OrderSummaryAfterUpdateRemoteResponse.
     */
    fun getOrderSummaryAfterUpdate(orderCode: String) =
        object : NetworkBoundFileResource<OrderSummaryAfterUpdateRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getOrderSummaryAfterUpdate(orderCode) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): OrderSummaryAfterUpdateRemoteResponse =
                Gson().fromJson(
                    data,
                    object : TypeToken<OrderSummaryAfterUpdateRemoteResponse>() {}.type
                )

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Unlike the methods above, this runs synchronously with no network call and returns whatever
     * the preference store holds under the language key.
     */
    fun getCurrentLanguage(): String =
        sharedPreference.getString("language")

    /**
     * This is synchronous as well. It decodes the scale groups stored under the scales_group key.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        // Scale groups are cached as JSON in the preferences
        val scalesJson = sharedPreference.getString("scales_group")
        // An empty stored string returns an empty list straight away and is never passed to Gson.
        if (scalesJson.isEmpty()) {
            return emptyList()
        }
        // The element type is captured so each stored entry becomes a ScaleGroupsUIModel. The
        // declared MutableList type is returned through the read-only List signature.
        val type = object : TypeToken<MutableList<ScaleGroupsUIModel>>() {}.type
        return Gson().fromJson(scalesJson, type)
    }

    /**
     * Keyed by orderCode. It returns a mutable list of out-of-stock entries parsed from a JSON
     * array.
     */
    fun showOrderOutOfStockProducts(orderCode: String) =
        object : NetworkBoundFileResource<MutableList<OutOfStockRemoteResponse>>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getOrderOutOfStockProducts(orderCode) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): MutableList<OutOfStockRemoteResponse> =
                Gson().fromJson(
                    data,
                    object : TypeToken<MutableList<OutOfStockRemoteResponse>>() {}.type
                )

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * This returns a single RefundRemoteResponse, while getRefundList below returns a list for the
     * same orderCode.
     */
    fun getRefundDetails(orderCode: String) =
        object : NetworkBoundFileResource<RefundRemoteResponse>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getRefundDetails(orderCode) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): RefundRemoteResponse =
                Gson().fromJson(data, object : TypeToken<RefundRemoteResponse>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * The list parse follows the same TypeToken pattern, so an empty JSON array yields an empty
     * list.
     */
    fun getRefundList(orderCode: String) =
        object : NetworkBoundFileResource<MutableList<RefundListRemoteResponse>>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = { apiFactory.ordersApis.getRefundsList(orderCode) },
            saveCallResult = null,
            shouldFetch = null
        ) {
            override fun convert(data: String): MutableList<RefundListRemoteResponse> =
                Gson().fromJson(
                    data,
                    object : TypeToken<MutableList<RefundListRemoteResponse>>() {}.type
                )

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    /**
     * Named arguments bind each value to its API parameter, so the order here doesn't need to
     * match the call's declared order. A null deliverId is passed on as a null deliveryId.
     */
    fun updateDeliveryTime(
        orderCode: String,
        deliverId: String?,
        timeId: String,
    ) =
        object : NetworkBoundFileResource<Boolean>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            loadFromDb = null,
            createCall = {
                apiFactory.ordersApis.updateDeliveryTime(
                    timingId = timeId,
                    orderCode = orderCode,
                    deliveryId = deliverId
                )
            },
            saveCallResult = null,
            shouldFetch = null
        ) {
            // The result is true or false, parsed from a JSON boolean in the response body.
            override fun convert(data: String): Boolean =
                Gson().fromJson(data, object : TypeToken<Boolean>() {}.type)

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()


}
