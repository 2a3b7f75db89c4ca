/*
 * Pairs a product id with a Double quantity in mutable fields, with equals, hashCode and toString
 * based on both values.
 */
package com.privadex.daltalor.features.orderslist.presentation.models

class LocalOrderProductItem{
    var productId: Int = 0
    var quantity: Double = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalOrderProductItem) return false

        if (productId != other.productId) return false
        // Quantity needs exact Double equality, so 1.0 and 0.9999999 make two distinct items.
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId
        result = 31 * result + quantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalOrderProductItem(productId=$productId, quantity=$quantity)"
    }


}
