/*
 * Holds the sheet's two navigation arguments, and fromBundle rebuilds them from a Bundle. It
 * throws IllegalArgumentException when either key is absent or when the product array is null.
 */
package com.privadex.daltalor.features.cart.presentation.sheet

import android.os.Bundle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

data class OutOfStockProductsSheetArgs(
    val comeOrderDetails: Boolean,
    val outOfStockProductsList: Array<ProductUIModel>
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutOfStockProductsSheetArgs {
            // Sets the class loader so the Bundle can unparcel ProductUIModel entries.
            bundle.classLoader = OutOfStockProductsSheetArgs::class.java.classLoader
            val __comeOrderDetails : Boolean
            if (bundle.containsKey("come_order_details")) {
                __comeOrderDetails = bundle.getBoolean("come_order_details")
            } else {
                throw IllegalArgumentException("Required argument \"come_order_details\" is missing and does not have an android:defaultValue")
            }
            val __outOfStockProductsList : Array<ProductUIModel>?
            if (bundle.containsKey("out_of_stock_products_list")) {
                // Each Parcelable is cast to ProductUIModel, so an element of another type throws
                // ClassCastException.
                @Suppress("DEPRECATION")
                __outOfStockProductsList = bundle.getParcelableArray("out_of_stock_products_list")?.map { it as ProductUIModel }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"out_of_stock_products_list\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is still rejected.
            if (__outOfStockProductsList == null) {
                throw IllegalArgumentException("Argument \"out_of_stock_products_list\" is marked as non-null but was passed a null value.")
            }
            return OutOfStockProductsSheetArgs(__comeOrderDetails, __outOfStockProductsList)
        }
    }
}
