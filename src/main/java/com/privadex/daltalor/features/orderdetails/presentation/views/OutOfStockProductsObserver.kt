/*
 * Opens the out-of-stock products screen from order details, passing the product list and a
 * come_order_details flag set to true in a Bundle.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle

import com.privadex.daltalor.R
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

/** Observer that opens the out of stock products screen. */
internal class OutOfStockProductsObserver(
    private val fragment: OrderDetailsFragment,
) : Function1<List<ProductUIModel>, Unit> {
    override fun invoke(list: List<ProductUIModel>) {
        fragment.navigator.navigateWithAnimation(
            R.id.action_fromOrderDetails_to_outOfStockProductsText,
            Bundle().also { b ->
                b.putBoolean("come_order_details", true)
                // putParcelableArray takes an array, so the list is copied with toTypedArray, and
                // ProductUIModel must be Parcelable for this call to compile.
                b.putParcelableArray("out_of_stock_products_list", list.toTypedArray())
            },
        )
    }
}
