/*
 * Reads a navigation Bundle into a typed holder for the id of the product the sheet works on, and
 * rejects a Bundle lacking that key.
 */
package com.privadex.daltalor.features.lists.sheets.addproduct

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class AddProductToListSheetArgs(
    val productId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddProductToListSheetArgs {
            bundle.setClassLoader(AddProductToListSheetArgs::class.java.classLoader)
            val __productId : Int
            // The key check matters because getInt returns 0 for a missing key, which would look
            // like a real id of 0.
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getInt("product_id")
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            return AddProductToListSheetArgs(__productId)
        }
    }
}
