/*
 * Pairs a product id with a quantity that defaults to 0.0.
 */
package com.privadex.daltalor.features.main.orderslist.models

data class LocalOrderProductItem(
    var productId: Int,
    var quantity:Double=0.0
    )
