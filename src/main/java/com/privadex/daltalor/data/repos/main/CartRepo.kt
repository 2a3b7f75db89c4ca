/*
 * Wraps the cart endpoints of the API so that each one is exposed as a flow. Every network method
 * builds a one-off anonymous NetworkBoundFileResource with the NETWORK_ONLY strategy. Its default
 * lambda makes the call through apiFactory.cartApis, and its convert turns the raw response string
 * into a typed model with Gson. Where onFetchFailed is overridden, it hands errors to
 * handlingGeneralException. getScalesGroups is the only method that makes no call; it reads JSON
 * already stored in SharedPreference. CartRepo declares no fields of its own, so its methods need
 * no particular call order.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseRepo
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.requests.UpdateOrdersIfOutOfStockRequest
import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponseRemote
import com.privadex.daltalor.data.models.responses.CartResponseRemote
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.models.responses.CheckCouponRemoteResponse
import com.privadex.daltalor.data.models.responses.ClearCartResponseRemote
import com.privadex.daltalor.data.models.responses.CouponRemoteResponse
import com.privadex.daltalor.data.models.responses.CreateOrderRemoteResponse
import com.privadex.daltalor.data.models.responses.DeliveryTimesRemoteResponse
import com.privadex.daltalor.data.models.responses.OfferDaysRemoteResponse
import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel

import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow

class CartRepo
/**
 * The three constructor arguments go straight to BaseRepo. The networkFactory, apiFactory and
 * sharedPreference members used below are not declared here and come from that superclass.
 */
constructor(factory: ApiFactory, preference: SharedPreference, nfi: NetworkFactoryInterface) : BaseRepo(factory, preference, nfi) {
    // The store id is read inside the default lambda, so the value sent is whatever is stored
    // under "STORE_ID" when the lambda runs, not when getDeliveryTime was called.
    fun getDeliveryTime() = object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY, default = {
        apiFactory.cartApis.deliveryTimesList(sharedPreference.getString("STORE_ID"))
    }) {
        override fun convert(string: String): Any {
            // The anonymous TypeToken subclass keeps the full generic type
            // List<DeliveryTimesRemoteResponse> at runtime, which a plain class literal would lose
            // to erasure. Gson needs that type to build list elements of the right class.
            return gsonOf(string).fromJson<List<DeliveryTimesRemoteResponse>>(string, object : TypeToken<List<DeliveryTimesRemoteResponse>>() {}.type)
        }

        override fun onFetchFailed(exception: DaltalorExceptions) {
            // Here false is passed as the second argument, as checkOffers also does.
            // getCartItemsList and getSummary let their caller choose this value, and the
            // remaining overrides leave it at its default.
            handlingGeneralException(exception, false)
        }
    }.asFlow()

    //Get coupons list
    fun getCoupons(): Flow<List<CouponRemoteResponse>> = object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY, default = {
        apiFactory.cartApis.getCouponsList()
    }) {
        // getCoupons overrides no onFetchFailed, so a failed fetch falls back to whatever the base
        // resource does. The trailing cast only changes the static type of the returned flow to
        // the coupon list.
        override fun convert(string: String): Any =
            gsonOf(string).fromJson<List<CouponRemoteResponse>>(string, object : TypeToken<List<CouponRemoteResponse>>() {}.type)
    }.asFlow() as Flow<List<CouponRemoteResponse>>

    //Get minimum amount
    fun getMinimumAmount(orderId: String, orderType: Int) =
        object : NetworkBoundFileResource<Any>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            default = { apiFactory.cartApis.getMinimumAmount(orderId = orderId, orderType = orderType) },
        ) {
            override fun convert(string: String): Any {
                return gsonOf(string).fromJson<CartGetMinAmountResponseRemote>(
                    string,
                    object : TypeToken<CartGetMinAmountResponseRemote>() {}.type
                )
            }

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    //Get items cart list
    fun getCartItemsList(orderType: Int, page: Int, showToastCaseException: Boolean) =
        object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY,
            default = { apiFactory.cartApis.getCartItems(orderType, page) }) {
            override fun convert(string: String): Any {
                return gsonOf(string).fromJson<CartResponseRemote>(string, object : TypeToken<CartResponseRemote>() {}.type)
            }

            override fun onFetchFailed(exception: DaltalorExceptions) {
                // showToastCaseException is captured from each call, so two calls for the same
                // page can handle failures differently.
                handlingGeneralException(exception, showToastCaseException)
            }
        }.asFlow()

    //Get summary
    fun getSummary(orderType: Int, coupon: String, timeSlotId: String, isWallet: Int,
                   paymentType: String, showToastCaseException: Boolean) =
        object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY,
            default = {
                apiFactory.cartApis.getCartSummary(orderType = orderType, copoun = coupon,
                    time = timeSlotId, toWallet = isWallet, payment = paymentType)
            }) {
            override fun convert(string: String): Any {
                // The parameters are forwarded by name: coupon goes to the API's copoun,
                // timeSlotId to time, isWallet to toWallet and paymentType to payment. Renaming
                // either side means updating these pairs.
                return gsonOf(string).fromJson<CartSummaryRemote>(
                    string,
                    object : TypeToken<CartSummaryRemote>() {}.type
                )
            }

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception, showToastCaseException)
            }
        }.asFlow()

    //Check coupons
    fun checkCoupon(coupon: String, orderType: Int) = object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY,
        default = { apiFactory.cartApis.checkCoupon(orderType, coupon) }) {
        override fun convert(string: String): Any {
            return gsonOf(string).fromJson<CheckCouponRemoteResponse>(string,
                object : TypeToken<CheckCouponRemoteResponse>() {}.type)
        }

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()

    // Reads the scale groups kept as JSON under "scales_group" in preferences; nothing in this
    // class writes that key.
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val scaleString = sharedPreference.getString("scales_group")
        // An empty stored string yields listOf() at once, so Gson is never handed empty input.
        return if (scaleString.isEmpty()) listOf()
        else {
            val listItemType: Type =
                object : TypeToken<List<ScaleGroupsUIModel>>() {}.type
            // This uses a fresh Gson instead of gsonOf. Malformed JSON in the preference makes
            // fromJson throw straight to the caller, since nothing here catches it.
            Gson().fromJson(scaleString, listItemType)
        }
    }

    // queries is handed to the endpoint unchanged; this method adds, checks or renames none of its
    // entries.
    fun createOrder(queries: Map<String, Any>) = object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY,
        default = { apiFactory.cartApis.createOrder(queries) }) {
        override fun convert(string: String): Any {
            return gsonOf(string).fromJson<CreateOrderRemoteResponse>(
                string,
                object : TypeToken<CreateOrderRemoteResponse>() {}.type
            )
        }

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()

    // day and date are passed through as given, with no formatting or validation here.
    fun checkOffers(day: String, date: String) = object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY,
        default = { apiFactory.cartApis.checkOffers(day, date) }) {
        override fun convert(string: String): Any {
            return gsonOf(string).fromJson<OfferDaysRemoteResponse>(
                string,
                object : TypeToken<OfferDaysRemoteResponse>() {}.type
            )
        }

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception, false)
        }
    }.asFlow()

    fun notifyCartPricesChanged() =
        object : NetworkBoundFileResource<Any>(
            networkFactory,
            DataStrategy.Strategies.NETWORK_ONLY,
            default = {
                apiFactory.cartApis.notifyCartPricesChanged()
            }
        ) {
            override fun convert(string: String): Any {
                // With TypeToken<Any>, Gson chooses the shape from the JSON itself: an object
                // becomes a map, an array a list and a number a Double. No typed model is
                // produced.
                return gsonOf(string).fromJson<Any>(
                    string,
                    object : TypeToken<Any>() {}.type
                )
            }

            override fun onFetchFailed(exception: DaltalorExceptions) {
                handlingGeneralException(exception)
            }
        }.asFlow()

    fun clearCartItems() = object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY,
        default = { apiFactory.cartApis.clearCart() }) {
        override fun convert(string: String): Any {
            return gsonOf(string).fromJson<ClearCartResponseRemote>(
                string,
                object : TypeToken<ClearCartResponseRemote>() {}.type
            )
        }

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()

    // The whole params list is sent in one request, and nothing here skips the call when the list
    // is empty.
    fun updateOrderItemsIfOutOfStock(params: List<UpdateOrdersIfOutOfStockRequest>) = object : NetworkBoundFileResource<Any>(networkFactory, DataStrategy.Strategies.NETWORK_ONLY,
        default = { apiFactory.cartApis.updateProductsIfOutOfStock(params) }) {
        override fun convert(string: String): Any {
            return gsonOf(string).fromJson<UpdateCartItemsResponseRemote>(string,
                object : TypeToken<UpdateCartItemsResponseRemote>() {}.type)
        }

        override fun onFetchFailed(exception: DaltalorExceptions) {
            handlingGeneralException(exception)
        }
    }.asFlow()
}
