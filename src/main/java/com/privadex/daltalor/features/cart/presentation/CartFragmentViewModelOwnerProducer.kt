/*
 * Returns the fragment itself as the owner of the cart view model's store.
 */
package com.privadex.daltalor.features.cart.presentation

import androidx.fragment.app.Fragment

class CartFragmentViewModelOwnerProducer(private val fragment: Fragment) : () -> Any {
  override fun invoke(): Any {
    return fragment
  }
}
