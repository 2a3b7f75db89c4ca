/*
 * Holds the three navigation arguments for the sorting sheet and rebuilds them from a Bundle.
 * fromBundle checks each key in turn and throws IllegalArgumentException at the first one that is
 * missing. All three keys must be present, even though the sorting type value itself may be null.
 * hashCode and toString are written by hand, while equals stays the data-class default.
 */
package com.privadex.daltalor.features.products.presentation.sheets

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class SortingProductsSheetArgs(
    val lastSelectedSortingType: String?,
    val hasOrder: Boolean,
    val isAlgoliaSearch: Boolean
) : NavArgs {

    // Hash and string form follow the argument order: hasOrder, lastSelectedSortingType, isAlgoliaSearch
    override fun hashCode(): Int {
        var result = hasOrder.hashCode()
        // A null sorting type adds 0 to the hash, so null and non-null values still combine
        // consistently.
        result = 31 * result + (lastSelectedSortingType?.hashCode() ?: 0)
        result = 31 * result + isAlgoliaSearch.hashCode()
        return result
    }

    override fun toString(): String =
        "SortingProductsSheetArgs(hasOrder=$hasOrder, lastSelectedSortingType=$lastSelectedSortingType, isAlgoliaSearch=$isAlgoliaSearch)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortingProductsSheetArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SortingProductsSheetArgs::class.java.classLoader
            val has_order: Boolean
            if (bundle.containsKey("has_order")) {
                has_order = bundle.getBoolean("has_order")
            } else {
                throw IllegalArgumentException("Required argument \"has_order\" is missing and does not have an android:defaultValue")
            }
            // Only the key's presence is required: a key stored with a null value passes this
            // check and gives a null sorting type.
            if (!bundle.containsKey("last_selected_sorting_type")) {
                throw IllegalArgumentException("Required argument \"last_selected_sorting_type\" is missing and does not have an android:defaultValue")
            }
            val last_selected_sorting_type = bundle.getString("last_selected_sorting_type")
            val is_algolia_search: Boolean
            if (bundle.containsKey("is_algolia_search")) {
                is_algolia_search = bundle.getBoolean("is_algolia_search")
            } else {
                throw IllegalArgumentException("Required argument \"is_algolia_search\" is missing and does not have an android:defaultValue")
            }
            // The snake_case bundle keys are mapped to constructor order, which puts the sorting
            // type first, unlike the check order above.
            return SortingProductsSheetArgs(last_selected_sorting_type, has_order, is_algolia_search)
        }
    }
}
