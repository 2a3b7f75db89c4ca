/*
 * Wraps the fragment's semi-bold pricing style in a composable lambda, which asks the fragment
 * again each time it runs.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal fun orderDetailsPricingStyle(fragment: OrderDetailsFragment): @Composable () -> TextStyle = {
  fragment.getSemiBoldPricingTextStyle()
}
