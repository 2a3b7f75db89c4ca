/*
 * Rebuilds the order-placed screen's arguments from a navigation Bundle through fromBundle:
 * order_data must be present, though its value may be null, while fromWebView falls back to false.
 */
package com.privadex.daltalor.features.checkout.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.checkout.models.OrderUIModel
import java.io.Serializable

data class OrderPlacedFragmentArgs(
        val orderData: OrderUIModel?,
        val fromWebView: Boolean,
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): OrderPlacedFragmentArgs {
			// Lets the bundle unparcel OrderUIModel with this app's class loader before get reads
			// it.
			bundle.classLoader = OrderPlacedFragmentArgs::class.java.classLoader
			val __orderData : OrderUIModel?
			if (bundle.containsKey("order_data")) {
				if (Parcelable::class.java.isAssignableFrom(OrderUIModel::class.java) ||
						Serializable::class.java.isAssignableFrom(OrderUIModel::class.java)) {
					// A present key that holds null gives a null orderData instead of an error.
					__orderData = bundle.get("order_data") as OrderUIModel?
				} else {
					throw UnsupportedOperationException(OrderUIModel::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"order_data\" is missing and does not have an android:defaultValue")
			}
			val __fromWebView : Boolean
			if (bundle.containsKey("fromWebView")) {
				__fromWebView = bundle.getBoolean("fromWebView")
			} else {
				// An absent key defaults to false, so callers may leave it out.
				__fromWebView = false
			}
			return OrderPlacedFragmentArgs(__orderData, __fromWebView)
		}
	}
}
