/*
 * Property reference for isLoading; the Z in its signature is a primitive boolean, so get returns
 * a boxed Boolean that is never null.
 */
package com.privadex.daltalor.features.checkout.views

import com.privadex.daltalor.features.checkout.CheckoutUiState
import kotlin.jvm.internal.PropertyReference1Impl

internal object IsLoadingGetter : PropertyReference1Impl(CheckoutUiState::class.java, "isLoading", "isLoading()Z", 0) {
  override fun get(receiver: Any?): Any = (receiver as CheckoutUiState).isLoading
}
