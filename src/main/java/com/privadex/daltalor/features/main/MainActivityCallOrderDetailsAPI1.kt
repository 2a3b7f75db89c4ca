/*
 * Wraps MainActivity.handleOrderDetailsResult as a one-argument function bound to an activity
 * instance, so invoking it opens the order details screen with animated navigation.
 */
package com.privadex.daltalor.features.main

import android.os.Bundle
import com.privadex.daltalor.R
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainActivityCallOrderDetailsAPI1(receiver: Any?) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ receiver,
        /* owner = */ MainActivity::class.java,
        /* name = */ "handleOrderDetailsResult",
        /* signature = */ "handleOrderDetailsResult(Lkotlin/Pair;)V",
        /* flags = */ 0
    ), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        // The argument must be a Pair of refund id and OrdersUIModel; any other type throws
        // ClassCastException.
        val pair = value as Pair<*, *>
        val activity = this.receiver as MainActivity
        val order = pair.second as OrdersUIModel
        val bundle = Bundle()
        bundle.putString("order_id", order.id)
        bundle.putString("order_status", order.status.toString())
        bundle.putString("open_page", "ORDER_DETAILS")
        // A null refund id is still put under refund_id.
        bundle.putString("refund_id", pair.first as String?)
        activity.navigator.navigateWithAnimation(R.id.orderDetailsFragment, bundle)
        return Unit
    }
}
