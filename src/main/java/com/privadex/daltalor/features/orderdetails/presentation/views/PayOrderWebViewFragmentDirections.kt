/*
 * Describes the navigation action from the pay order web view to the place order screen. It
 * carries optional order data and a fromWebView flag that defaults to true, and a new Bundle is
 * built from both each time arguments is read.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.privadex.daltalor.R
import com.privadex.daltalor.features.checkout.models.OrderUIModel
import java.io.Serializable

class PayOrderWebViewFragmentDirections {
    data class ActionPayOrderWebViewFragmentToPlaceOrderFragment(
        val orderData: OrderUIModel?,
        val fromWebView: Boolean = true
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_payOrderWebViewFragment_to_placeOrderFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a class that is both is written as
                // Parcelable. A class that is neither throws before fromWebView is stored.
                if (Parcelable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
                    result.putParcelable("order_data", this.orderData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
                    result.putSerializable("order_data", this.orderData as Serializable?)
                } else throw UnsupportedOperationException(
                    OrderUIModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
                // The flag is written on every call, so a caller that omits it still sends true.
                result.putBoolean("fromWebView", this.fromWebView)
                return result
            }
    }

    companion object {
        fun actionPayOrderWebViewFragmentToPlaceOrderFragment(orderData: OrderUIModel?, fromWebView: Boolean = true): NavDirections =
            ActionPayOrderWebViewFragmentToPlaceOrderFragment(orderData, fromWebView)
    }
}
