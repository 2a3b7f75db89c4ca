/*
 * Reads the out-of-stock screen's single required argument, order_type, from a navigation Bundle,
 * and throws IllegalArgumentException when the key is absent.
 */
package com.privadex.daltalor.features.checkout.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderProductsOutOfStockFragmentArgs(
        val orderType: Int,
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): OrderProductsOutOfStockFragmentArgs {
			bundle.classLoader = OrderProductsOutOfStockFragmentArgs::class.java.classLoader
			val __orderType : Int
			if (bundle.containsKey("order_type")) {
				// No range check is done here, so any stored Int, such as 2, passes through
				// unchanged.
				__orderType = bundle.getInt("order_type")
			} else {
				throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
			}
			return OrderProductsOutOfStockFragmentArgs(__orderType)
		}
	}
}
