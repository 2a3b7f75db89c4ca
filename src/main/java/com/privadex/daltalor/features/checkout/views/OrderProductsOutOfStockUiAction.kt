/*
 * Lists the actions the out-of-stock screen can send: fetch cart items, set an order type, or
 * update the cart with a product list.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

sealed interface OrderProductsOutOfStockUiAction {

    data class GetCartItemsList(val resetPageNumber: Boolean = false) : OrderProductsOutOfStockUiAction
    data class SetOrderType(val orderType: Int) : OrderProductsOutOfStockUiAction
    data class UpdateCartItems(val products: List<ProductUIModel>) : OrderProductsOutOfStockUiAction
}
