/*
 * Defines the navigation actions that leave the products screen. Each nested class pairs an action
 * id with a Bundle built from its fields. The companion has a factory only for the sorting sheet,
 * so the add-to-list action is built through its public constructor.
 */
package com.privadex.daltalor.features.products.presentation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

@StabilityInferred(parameters = 0)
class ProductsFragmentDirections private constructor() {
  public data class ActionProductsFragmentToSortingProductsSheet private constructor(
    public val hasOrder: Boolean,
    public val lastSelectedSortingType: String?,
    public val isAlgoliaSearch: Boolean,
  ) : NavDirections {
    // This screen always opens the sheet with isAlgoliaSearch = false
    public constructor(
      lastSelectedSortingType: String?,
      hasOrder: Boolean,
    ) : this(hasOrder, lastSelectedSortingType, false)

    public override val actionId: Int = R.id.action_products_fragment_to_sorting_products_sheet

    /**
     * Each read builds a new Bundle, so changes to a returned Bundle do not reach later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("has_order", this.hasOrder)
        // A null sorting type is still written, so the key is present with a null value.
        result.putString("last_selected_sorting_type", this.lastSelectedSortingType)
        result.putBoolean("is_algolia_search", this.isAlgoliaSearch)
        return result
      }
  }

  public data class ActionProductsFragmentToAddProductToListSheet(
    public val productId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_products_fragment_to_add_product_to_list_sheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }
  }

  public companion object {
    /**
     * The arguments are passed in a different order: the factory call ("price", true) gives
     * last_selected_sorting_type "price" and has_order true.
     */
    public fun actionProductsFragmentToSortingProductsSheet(selectedSortingType: String?, showSelectedSort: Boolean): NavDirections =
        ActionProductsFragmentToSortingProductsSheet(selectedSortingType, showSelectedSort)
  }
}
