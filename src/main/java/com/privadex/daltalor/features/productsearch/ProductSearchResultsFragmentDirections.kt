package com.privadex.daltalor.features.productsearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

/**
 * The private constructor means this class only groups the nested direction types.
 */
class ProductSearchResultsFragmentDirections private constructor() {
  data class ActionProductsFragmentToSortingProductsSheet(
    public val hasOrder: Boolean,
    public val lastSelectedSortingType: String?,
    public val isAlgoliaSearch: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_products_fragment_to_sorting_products_sheet

    /**
     * The getter builds a new Bundle on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("has_order", this.hasOrder)
        // A null sorting type is still stored, so the key is present even when nothing was chosen.
        result.putString("last_selected_sorting_type", this.lastSelectedSortingType)
        result.putBoolean("is_algolia_search", this.isAlgoliaSearch)
        return result
      }
  }

  data class ActionProductSearchResultsFragmentToAddProductToListSheet(
    public val productId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_productSearchResultsFragment_to_addProductToListSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }
  }

  public companion object {

  }
}
