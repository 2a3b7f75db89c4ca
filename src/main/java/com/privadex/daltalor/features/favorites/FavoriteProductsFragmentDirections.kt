/*
 * Builds the navigation from the favorites fragment to the add-to-list sheet. The companion
 * factory wraps a product id in a NavDirections object. That object's fixed action id and
 * arguments bundle carry the id under "product_id".
 */
package com.privadex.daltalor.features.favorites

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class FavoriteProductsFragmentDirections private constructor() {
  data class ActionFavoriteProductsFragmentToAddProductToListSheet(
    public val productId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_favoriteProductsFragment_to_addProductToListSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read of arguments, so no two callers share one.
        result.putInt("product_id", this.productId)
        return result
      }
  }

  public companion object {
    public fun actionFavoriteProductsFragmentToAddProductToListSheet(productId: Int):
        NavDirections = ActionFavoriteProductsFragmentToAddProductToListSheet(productId)
  }
}
