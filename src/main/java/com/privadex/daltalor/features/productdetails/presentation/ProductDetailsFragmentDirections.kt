/*
 * Builds the navigation action from the product-details screen to the add-to-list sheet, packing
 * the product id into a Bundle.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class ProductDetailsFragmentDirections {
    data class ActionProductDetailsFragmentToAddProductToListSheet(
        val productId: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_productDetailsFragment_to_addProductToListSheet

        override val arguments: Bundle
            get() = Bundle().apply {
                // Uses the same product_id key that ProductDetailsFragmentArgs.fromBundle reads.
                putInt("product_id", productId)
            }
    }

    companion object {
        fun actionProductDetailsFragmentToAddProductToListSheet(productId: Int): NavDirections =
            ActionProductDetailsFragmentToAddProductToListSheet(productId)
    }
}
