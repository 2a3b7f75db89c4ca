/*
 * Builds the navigation request from the offers screen to the add-to-list sheet by pairing a fixed
 * action id with the product id packed into a Bundle.
 */
package com.privadex.daltalor.features.offers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class OffersFragmentDirections private constructor() {
  data class ActionOffersFragmentToAddProductToListSheet(
    val productId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_offersFragment_to_addProductToListSheet

    override val arguments: Bundle
      get() {
        // Builds a new Bundle on every read, so callers never share one.
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }
  }

  companion object {
    fun actionOffersFragmentToAddProductToListSheet(productId: Int): NavDirections =
        ActionOffersFragmentToAddProductToListSheet(productId)
  }
}
