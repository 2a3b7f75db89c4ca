/*
 * Provides typed navigation actions from the search results screen. Each nested data class pairs a
 * navigation resource id with the arguments it writes into a Bundle, and the companion functions
 * build these classes and return them as NavDirections. A NavController reads actionId and
 * arguments, so the Bundle keys must match the argument names the target destination declares. The
 * outer class has a private constructor and is never instantiated.
 */
package com.privadex.daltalor.features.productsearch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class ProductSearchResultsFragmentDirections private constructor() {
  data class ActionProductsFragmentToSortingProductsSheet(
    public val hasOrder: Boolean,
    public val lastSelectedSortingType: String?,
    public val isAlgoliaSearch: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_products_fragment_to_sorting_products_sheet

    /**
     * The getter builds a new Bundle on each read, so changes to a returned Bundle do not carry
     * over to later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("has_order", this.hasOrder)
        // A null lastSelectedSortingType is stored as an explicit null, so the key is present in
        // the Bundle even when there is no value.
        result.putString("last_selected_sorting_type", this.lastSelectedSortingType)
        // isAlgoliaSearch is always written, so the receiver gets true whenever the caller left
        // the default in place.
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
        // This action and the next write the same "product_id" key; only their actionId differs.
        result.putInt("product_id", this.productId)
        return result
      }
  }

  data class ActionProductsSearchResultsFragmentToProductSearchFragment(
    public val productId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_productsSearchResultsFragment_to_productSearchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }
  }

  data class ActionProductsSearchResultsDestinationToPriceAlertsLoginFragmentDestination(
    public val productId: Int,
    public val countryId: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_productsSearchResultsDestination_to_priceAlertsLoginFragmentDestination

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        // countryId is always written, so the receiver sees 0 when the caller omitted it rather
        // than a missing key.
        result.putInt("country_id", this.countryId)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers cannot read the constructor values back without
     * casting to the concrete class.
     */
    public fun actionProductsFragmentToSortingProductsSheet(
      hasOrder: Boolean,
      lastSelectedSortingType: String?,
      isAlgoliaSearch: Boolean = true
    ): NavDirections = ActionProductsFragmentToSortingProductsSheet(hasOrder, lastSelectedSortingType, isAlgoliaSearch)

    public fun actionProductSearchResultsFragmentToAddProductToListSheet(productId: Int): NavDirections =
        ActionProductSearchResultsFragmentToAddProductToListSheet(productId)

    public fun actionProductsSearchResultsFragmentToProductSearchFragment(productId: Int): NavDirections =
        ActionProductsSearchResultsFragmentToProductSearchFragment(productId)

    public fun actionProductsSearchResultsDestinationToPriceAlertsLoginFragmentDestination(
      productId: Int,
      countryId: Int = 0
    ): NavDirections = ActionProductsSearchResultsDestinationToPriceAlertsLoginFragmentDestination(productId, countryId)
  }
}
