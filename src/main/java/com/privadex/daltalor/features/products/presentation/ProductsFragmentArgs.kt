/*
 * Rebuilds the products screen's two category ids from a navigation Bundle. fromBundle reads the
 * sub category id first and then the main category id. It throws IllegalArgumentException when
 * either key is missing or holds null, so any instance it returns has two non-null strings.
 */
package com.privadex.daltalor.features.products.presentation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class ProductsFragmentArgs(
    val subCategoryId: String,
    val mainCategoryId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
            // The bundle's class loader is set to the one that loaded this class before any value
            // is read.
            bundle.classLoader = ProductsFragmentArgs::class.java.classLoader
            val __subCategoryId : String?
            if (bundle.containsKey("sub_category_id")) {
                __subCategoryId = bundle.getString("sub_category_id")
                // A key that is present but holds null is rejected as well, with its own message.
                if (__subCategoryId == null) {
                    throw IllegalArgumentException("Argument \"sub_category_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sub_category_id\" is missing and does not have an android:defaultValue")
            }
            // This is only reached once the sub category id has passed, so a bundle with neither
            // key reports sub_category_id as missing.
            val __mainCategoryId : String?
            if (bundle.containsKey("main_category_id")) {
                __mainCategoryId = bundle.getString("main_category_id")
                if (__mainCategoryId == null) {
                    throw IllegalArgumentException("Argument \"main_category_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"main_category_id\" is missing and does not have an android:defaultValue")
            }
            return ProductsFragmentArgs(__subCategoryId, __mainCategoryId)
        }
    }
}
