/*
 * Wraps each OrdersApis call in an ApiClient block so callers get a Result; the only state is the
 * injected OrdersApis, and calls need no order.
 */
package com.privadex.daltalor.features.orderslist.data

import com.privadex.daltalor.data.models.responses.AddRateResponse
import com.privadex.daltalor.data.models.responses.CancelOrderResponse
import com.privadex.daltalor.data.models.responses.OrdersListResponse
import com.privadex.daltalor.data.models.responses.RateReasonsOptionResponse
import com.privadex.daltalor.data.models.responses.ReorderResponse
import com.daltalor.network.client.ApiClient

class OrdersRepo(val ordersApis: OrdersApis) {
    /**
     * Current and scheduled lookups send the same limit and status values and differ only in the
     * OrdersApis method; page is forwarded unchanged.
     */
    suspend fun getCurrentOrders(page: Int): Result<OrdersListResponse> = ApiClient {
        ordersApis.getCurrentOrders(limit = 100, status = 20, page = page)
    }

    suspend fun getScheduledOrders(page: Int): Result<OrdersListResponse> = ApiClient {
        ordersApis.getScheduledOrders(limit = 100, status = 20, page = page)
    }

    /**
     * Past orders send status 1 instead of 20, with the same limit of 100.
     */
    suspend fun getPastOrders(page: Int): Result<OrdersListResponse> = ApiClient {
        ordersApis.getPastOrders(limit = 100, status = 1, page = page)
    }

    suspend fun reOrder(orderId: String): Result<ReorderResponse> = ApiClient {
        ordersApis.reOrder(orderId = orderId)
    }

    suspend fun getRatingReasons(rate: Int): Result<List<RateReasonsOptionResponse>> = ApiClient {
        ordersApis.getRatingReasons(rate = rate)
    }

    /**
     * rateListId and rateNote pass through unchecked, so empty values reach the API.
     */
    suspend fun rateOrder(
        orderId: String,
        rate: Int,
        rateNote: String,
        rateListId: List<Int>,
    ): Result<AddRateResponse> = ApiClient {
        ordersApis.rateOrder(
            orderId = orderId,
            rate = rate,
            rateNote = rateNote,
            rateListId = rateListId,
        )
    }

    /**
     * Named arguments make the changed argument order harmless; the result reuses
     * CancelOrderResponse.
     */
    suspend fun editDeliveryDate(orderId: String, timeSlotId: String, date: String): Result<CancelOrderResponse> = ApiClient {
        ordersApis.editDeliveryDate(timeSlotId = timeSlotId, orderId = orderId, date = date)
    }
}
