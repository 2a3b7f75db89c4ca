/*
 * Defines the three navigation moves out of the product group details screen. Each companion
 * factory returns a data class whose actionId selects the navigation action and whose arguments
 * Bundle carries that call's values to the destination.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

@StabilityInferred(parameters = 0)
class ProductGroupDetailsFragmentDirections {

	companion object {
		/**
		 * The search flag defaults to false, and that default is also written into the Bundle, so
		 * the destination always finds this key.
		 */
		fun actionProductGroupDetailsFragmentToSortingProductsSheet(
			hasOrder: Boolean,
			lastSelectedSortingType: String?,
			isAlgoliaSearch: Boolean = false
		): NavDirections = ActionProductGroupDetailsFragmentToSortingProductsSheet(hasOrder, lastSelectedSortingType, isAlgoliaSearch)

		fun actionProductGroupDetailsFragmentToAddProductToListSheet(productId: Int): NavDirections =
			ActionProductGroupDetailsFragmentToAddProductToListSheet(productId)

		fun actionProductGroupDetailsFragmentToSearchFragmentLayout(orderId: String?): NavDirections =
			ActionProductGroupDetailsFragmentToSearchFragmentLayout(orderId)
	}

	data class ActionProductGroupDetailsFragmentToSearchFragmentLayout(
		val orderId: String?
	) : NavDirections {
		override val actionId: Int = R.id.action_productGroupDetailsFragment_to_searchFragmentLayout

		/**
		 * The getter builds a new Bundle on each access from the current property values; a null
		 * orderId is stored as a null string under its key.
		 */
		override val arguments: Bundle
			get() = Bundle().apply {
				putString("order_id", this@ActionProductGroupDetailsFragmentToSearchFragmentLayout.orderId)
			}
	}

	data class ActionProductGroupDetailsFragmentToSortingProductsSheet(
		val hasOrder: Boolean,
		val lastSelectedSortingType: String?,
		val isAlgoliaSearch: Boolean = false
	) : NavDirections {
		/**
		 * The action id names a sorting destination, even though the class name refers to a
		 * sorting sheet.
		 */
		override val actionId: Int = R.id.action_productGroupDetailsFragment_to_sectionProductsSorting

		override val arguments: Bundle
			get() = Bundle().apply {
				putBoolean("has_order", this@ActionProductGroupDetailsFragmentToSortingProductsSheet.hasOrder)
				// A null last sorting type is stored as null, so the key is still present for the
				// destination to read.
				putString(
					"last_selected_sorting_type",
					this@ActionProductGroupDetailsFragmentToSortingProductsSheet.lastSelectedSortingType
				)
				putBoolean(
					"is_algolia_search",
					this@ActionProductGroupDetailsFragmentToSortingProductsSheet.isAlgoliaSearch
				)
			}
	}

	data class ActionProductGroupDetailsFragmentToAddProductToListSheet(
		val productId: Int
	) : NavDirections {
		override val actionId: Int = R.id.action_productGroupDetailsFragment_to_addProductToListSheet

		override val arguments: Bundle
			get() = Bundle().apply {
				// The id is stored as a primitive int, so the destination has to read it with the
				// same int type.
				putInt("product_id", this@ActionProductGroupDetailsFragmentToAddProductToListSheet.productId)
			}
	}
}
