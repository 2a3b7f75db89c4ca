/*
 * Carries an order's id, its price as text and a boolean order type between navigation
 * destinations, and rebuilds them from a Bundle. fromBundle reads "order_id", "order_type" and
 * "order_price" in that order and throws IllegalArgumentException at the first key that is
 * missing. It also throws if either string is null. equals and hashCode use all three fields.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
class EditOrderProductsFragmentArgs(
    val orderId: String,
    val orderPrice: String,
    val orderType: Boolean,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditOrderProductsFragmentArgs) {
          return false
        }
        if(this.orderId != other.orderId) {
          return false
        }
        if(this.orderType != other.orderType) {
          return false
        }
        if(this.orderPrice != other.orderPrice) {
          return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // A boolean adds 1231 for true and 1237 for false, as Java's Boolean.hashCode does, so
        // args that differ only in orderType hash differently. For example, if orderId hashes to
        // h, then true gives 31*h+1231 before the price term is folded in.
        result = 31 * result + (if (orderType) 1231 else 1237)
        result = 31 * result + orderPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditOrderProductsFragmentArgs(orderId=${orderId}, orderType=${orderType}, orderPrice=${orderPrice})"
    }

    companion object {
      @JvmStatic
      fun fromBundle(bundle:Bundle): EditOrderProductsFragmentArgs {
        bundle.classLoader = EditOrderProductsFragmentArgs::class.java.classLoader
        val __orderId : String?
        if (bundle.containsKey("order_id")) {
          __orderId = bundle.getString("order_id")
          if(__orderId == null) {
            throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
        }
        val __orderType : Boolean
        if (bundle.containsKey("order_type")) {
          // getBoolean gives false for an absent key, so only the containsKey check above makes
          // order_type required rather than quietly false.
          __orderType  = bundle.getBoolean("order_type")
        } else {
          throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
        }
        val __orderPrice : String?
        if (bundle.containsKey("order_price")) {
          // The price stays as the raw string, with no parsing or number check, so any non-null
          // text is accepted.
          __orderPrice = bundle.getString("order_price")
          if(__orderPrice == null) {
            throw IllegalArgumentException("Argument \"order_price\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"order_price\" is missing and does not have an android:defaultValue")
        }
        return EditOrderProductsFragmentArgs(
            orderId = __orderId,
            orderType  = __orderType  ,
            orderPrice = __orderPrice
        )
      }
    }

}
