/*
 * Publishes the minimum-amount response to canOrderObserver, then turns loading off.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.CartGetMinAmountResponse
import kotlin.Pair

fun OrderDetailsViewModel.showMinimumAmount(it: CartGetMinAmountResponse) {
        // The pair holds canOrder first and limitMinimumAmount second.
        canOrderObserver.value =
            Pair(it.canOrder, it.limitMinimumAmount)
        setLoading(false)
    }
