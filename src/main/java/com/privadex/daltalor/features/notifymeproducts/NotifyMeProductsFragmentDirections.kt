/*
 * Navigation directions from the notify-me products screen to the add-product-to-list sheet. The
 * factory returns an action that pairs the navigation action id with a Bundle holding productId
 * under "product_id".
 */
package com.privadex.daltalor.features.notifymeproducts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class NotifyMeProductsFragmentDirections private constructor() {
  public data class ActionNotifyMeProductsFragmentToAddProductToListSheet(
    public val productId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notifyMeProductsFragment_to_addProductToListSheet

    /**
     * A new Bundle is built each time arguments is read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }
  }

  public companion object {
    public fun actionNotifyMeProductsFragmentToAddProductToListSheet(productId: Int): NavDirections = ActionNotifyMeProductsFragmentToAddProductToListSheet(productId)
  }
}
