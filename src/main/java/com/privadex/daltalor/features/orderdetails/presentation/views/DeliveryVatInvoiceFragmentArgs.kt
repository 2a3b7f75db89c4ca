/*
 * Holds the one order id argument a navigation destination needs, and builds it back from a
 * Bundle. fromBundle accepts only a Bundle that has the key "order_id" with a non-null string, and
 * throws IllegalArgumentException otherwise. Equality, hash code and text form all depend on
 * orderId alone.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
class DeliveryVatInvoiceFragmentArgs(
    val orderId: String,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryVatInvoiceFragmentArgs) {
          return false
        }
        if(this.orderId != other.orderId) {
          return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryVatInvoiceFragmentArgs(orderId=${orderId})"
    }

    companion object {
      @JvmStatic
      fun fromBundle(bundle:Bundle): DeliveryVatInvoiceFragmentArgs {
        bundle.classLoader = DeliveryVatInvoiceFragmentArgs::class.java.classLoader
        val __orderId : String?
        if (bundle.containsKey("order_id")) {
          __orderId = bundle.getString("order_id")
          // A key that is present but holds null gets its own error, separate from a missing key,
          // so the two faults have different messages.
          if(__orderId == null) {
            throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
        }
        return DeliveryVatInvoiceFragmentArgs(
            orderId = __orderId
        )
      }
    }

}
