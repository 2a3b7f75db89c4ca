/*
 * Builds the navigation action from the home fragment to the add-product-to-list sheet, carrying
 * the chosen product id.
 */
package com.privadex.daltalor.features.home.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class HomeFragmentDirections private constructor() {
    data class ActionHomeFragmentToAddProductToListSheet(
        val productId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_addProductToListSheet

        /**
         * A new Bundle is built on each read, holding productId under the product_id key.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("product_id", this.productId)
                return bundle
            }
    }

    companion object {
        fun actionHomeFragmentToAddProductToListSheet(productId: Int): NavDirections =
            ActionHomeFragmentToAddProductToListSheet(productId)
    }
}
