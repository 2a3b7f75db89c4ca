/*
 * Exposes daysOffers of CheckoutUiState as a property reference; get returns the value as is,
 * typed Any?, so callers must cast it back.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object DaysOffersGetter : PropertyReference1Impl(CheckoutUiState::class.java, "daysOffers", "getDaysOffers()Lcom/privadex/daltalor/features/checkout/models/OfferDaysUiModel;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as CheckoutUiState).daysOffers
}
