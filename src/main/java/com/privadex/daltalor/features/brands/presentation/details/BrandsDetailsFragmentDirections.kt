/*
 * Defines the two navigation actions that leave the brand details screen: adding a product to a
 * list, and opening the product sorting sheet. Each action pairs its action id with a Bundle of
 * its arguments. The private constructor means only the companion factories and the nested classes
 * are used.
 */
package com.privadex.daltalor.features.brands.presentation.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class BrandsDetailsFragmentDirections private constructor() {
  data class ActionBrandDetailsFragmentToAddProductToListSheet(
    val productId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_brand_details_fragment_to_add_product_to_list_sheet

    /**
     * A new Bundle is built each time this is read.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }
  }

  /**
   * The primary constructor is private, so isAlgoliaSearch can only be set through the secondary
   * constructor.
   */
  data class ActionBrandDetailsFragmentToSortingProductsSheet private constructor(
    val hasOrder: Boolean,
    val lastSelectedSortingType: String?,
    val isAlgoliaSearch: Boolean,
  ) : NavDirections {
    /**
     * This constructor takes its parameters in a different order from the primary one and always
     * passes false for isAlgoliaSearch. Every sorting action created from this screen therefore
     * sends false.
     */
    constructor(lastSelectedSortingType: String?, hasOrder: Boolean) : this(hasOrder, lastSelectedSortingType, false)

    override val actionId: Int = R.id.action_brand_details_fragment_to_sorting_products_sheet

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("has_order", this.hasOrder)
        // A null sorting type is stored under its key as a null value.
        result.putString("last_selected_sorting_type", this.lastSelectedSortingType)
        result.putBoolean("is_algolia_search", this.isAlgoliaSearch)
        return result
      }
  }

  companion object {
    fun actionBrandDetailsFragmentToAddProductToListSheet(productId: Int): NavDirections =
        ActionBrandDetailsFragmentToAddProductToListSheet(productId)

    /**
     * The factory returns the general NavDirections type and passes the sorting type first, then
     * hasOrder.
     */
    fun actionBrandDetailsFragmentToSortingProductsSheet(lastSelectedSortingType: String?, hasOrder: Boolean): NavDirections =
        ActionBrandDetailsFragmentToSortingProductsSheet(lastSelectedSortingType, hasOrder)
  }
}
