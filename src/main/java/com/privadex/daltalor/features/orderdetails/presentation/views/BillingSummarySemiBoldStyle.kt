package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// Plain semi-bold pricing style used for fees in the billing summary.
internal class BillingSummarySemiBoldStyle(private val orderDetailsFragment: OrderDetailsFragment) {

    /**
     * Returns the shared style unchanged, so any change to semiBoldPricingTextStyle shows here
     * too.
     */
    @Composable
    operator fun invoke(): TextStyle = orderDetailsFragment.semiBoldPricingTextStyle
}
