/*
 * Declares the single effect signalling that cart products were updated successfully.
 */
package com.privadex.daltalor.features.checkout.views

sealed interface OrderProductsOutOfStockUiEffect {

    data object CartProductsUpdatedSuccessfully : OrderProductsOutOfStockUiEffect
}
