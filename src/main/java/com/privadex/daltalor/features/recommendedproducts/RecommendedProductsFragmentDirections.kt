/*
 * Builds the navigation action from the recommended products screen to the add-to-list sheet. The
 * companion factory wraps a product id in a NavDirections whose arguments carry it under
 * product_id, paired with the generated action id.
 */
package com.privadex.daltalor.features.recommendedproducts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class RecommendedProductsFragmentDirections private constructor() {

    data class ActionRecommendedProductsFragmentToAddProductToListSheet(
        val productId: Int,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_recommendedProductsFragment_to_addProductToListSheet

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so edits to a returned Bundle are not kept.
                val result = Bundle()
                result.putInt("product_id", this.productId)
                return result
            }

    }

    companion object {
        fun actionRecommendedProductsFragmentToAddProductToListSheet(productId: Int): NavDirections =
            ActionRecommendedProductsFragmentToAddProductToListSheet(productId)
    }
}
