/*
 * Lets the pay web view handle back differently for checkout and order-details launches.
 */
package com.privadex.daltalor.features.orderdetails.presentation

/**
 * The screen that opened the pay web view.
 */
enum class WebViewStartDestination {
    CHECKOUT,
    ORDER_DETAILS
}
