package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

// Semi-bold pricing style with a line through it, used for fees in the billing summary.
internal class BillingSummaryStrikethroughStyle(private val orderDetailsFragment: OrderDetailsFragment) {

    /**
     * copy returns a new style, so the shared semiBoldPricingTextStyle keeps no line through it.
     */
    @Composable
    operator fun invoke(): TextStyle =
        orderDetailsFragment.semiBoldPricingTextStyle.copy(textDecoration = TextDecoration.LineThrough)
}
