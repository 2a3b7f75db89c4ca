/*
 * Lists the order details screen's effects; LoginRequired carries a navigation destination key.
 */
package com.privadex.daltalor.features.orderdetails.presentation

sealed interface OrderDetailsUiEffect {
    data class LoginRequired(val navDestinationKey: String) : OrderDetailsUiEffect
}
