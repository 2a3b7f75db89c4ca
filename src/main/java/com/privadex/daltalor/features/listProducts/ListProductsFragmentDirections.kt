/*
 * Builds NavDirections for two sheets opened from the list products screen, each pairing a fixed
 * action id with a Bundle holding its single argument.
 */
package com.privadex.daltalor.features.listProducts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class ListProductsFragmentDirections private constructor() {
  data class ActionListsFragmentToAddEditListSheet(
    val listTitle: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.actionListsFragmentToAddEditListSheet

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("list_title", this.listTitle)
        return result
      }
  }

  data class ActionListProductsFragmentToAddProductToListSheet(
    val productId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_listProductsFragment_to_addProductToListSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }
  }

  companion object {
    /**
     * Both factories return the NavDirections interface, so callers hand the result to navigation
     * without depending on the concrete classes.
     */
    fun actionListsFragmentToAddEditListSheet(listTitle: String = ""): NavDirections =
        ActionListsFragmentToAddEditListSheet(listTitle)

    fun actionListProductsFragmentToAddProductToListSheet(productId: Int): NavDirections =
        ActionListProductsFragmentToAddProductToListSheet(productId)
  }
}
