/*
 * Carries two required string navigation arguments, the sub-category and main-category IDs, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys sub_category_id and
 * main_category_id. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle. Both readers reject a missing key or a null value with
 * IllegalArgumentException instead of falling back to a default.
 */
package com.privadex.daltalor.features.main.categoryproducts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductsFragmentArgs(
    val subCategoryId: String,
    val mainCategoryId: String
) : NavArgs {
    /**
     * Writes both IDs under the same keys fromBundle reads, so fromBundle(args.toBundle()) gives
     * back an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sub_category_id", this.subCategoryId)
        result.putString("main_category_id", this.mainCategoryId)
        return result
    }

    /**
     * Builds a new handle holding both IDs under the keys fromSavedStateHandle checks.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["sub_category_id"] = this.subCategoryId
        result["main_category_id"] = this.mainCategoryId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = ProductsFragmentArgs::class.java.classLoader
            // Each key is checked with containsKey first, so an absent key and a key that holds
            // null raise different messages; both cases end in IllegalArgumentException.
            val __subCategoryId : String?
            if (bundle.containsKey("sub_category_id")) {
                __subCategoryId = bundle.getString("sub_category_id")
                if (__subCategoryId == null) {
                    throw IllegalArgumentException("Argument \"sub_category_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sub_category_id\" is missing and does not have an android:defaultValue")
            }
            val __mainCategoryId : String?
            if (bundle.containsKey("main_category_id")) {
                __mainCategoryId = bundle.getString("main_category_id")
                if (__mainCategoryId == null) {
                    throw IllegalArgumentException("Argument \"main_category_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"main_category_id\" is missing and does not have an android:defaultValue")
            }
            // Both values are proven non-null by this point, so smart casts let them pass to the
            // non-null constructor parameters.
            return ProductsFragmentArgs(__subCategoryId, __mainCategoryId)
        }

        /**
         * Applies the same checks as fromBundle to a SavedStateHandle; for example, a handle with
         * sub_category_id set to "a" but no main_category_id passes the first check and then
         * throws at the main-category check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductsFragmentArgs {
            val __subCategoryId : String?
            if (savedStateHandle.contains("sub_category_id")) {
                __subCategoryId = savedStateHandle["sub_category_id"]
                if (__subCategoryId == null) {
                    throw IllegalArgumentException("Argument \"sub_category_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sub_category_id\" is missing and does not have an android:defaultValue")
            }
            val __mainCategoryId : String?
            if (savedStateHandle.contains("main_category_id")) {
                __mainCategoryId = savedStateHandle["main_category_id"]
                if (__mainCategoryId == null) {
                    throw IllegalArgumentException("Argument \"main_category_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"main_category_id\" is missing and does not have an android:defaultValue")
            }
            return ProductsFragmentArgs(__subCategoryId, __mainCategoryId)
        }
    }
}
