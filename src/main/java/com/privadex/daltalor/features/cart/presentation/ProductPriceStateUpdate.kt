/*
 * Writes a new total price onto the cart item that the price belongs to, using one function class
 * in three roles chosen by classId. CartViewModel calls it with classId 0 for every non-null
 * totalPricePerItem emission.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.domain.models.ProductPrice
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.replaceFirst

// classId 0: updates the price in a CartUiState; 1: matches the product; other: copies the product with the new price
internal class ProductPriceStateUpdate(
    private val price: ProductPrice,
    private val classId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> {
            val cartUiState = p1 as CartUiState

            // The predicate and the transform are further instances of this class. Their Any?
            // results are cast to Boolean and ProductUIModel for replaceFirst.
            val isSameProduct = ProductPriceStateUpdate(price, 1)
            val withNewPrice = ProductPriceStateUpdate(price, 2)

            val cartProductsList = cartUiState.cartProductsList.replaceFirst(
                { isSameProduct(it) as Boolean },
                { withNewPrice(it) as ProductUIModel }
            )
             cartUiState.copy(cartProductsList = cartProductsList)
        }

        1 -> {
            val productUIModel = p1 as ProductUIModel
            // For example, a price with productId 42 matches only the item whose id is 42.
            productUIModel.id == price.productId
        }

        else -> {
            val productUIModel = p1 as ProductUIModel
             productUIModel.copy(totalPrice = price.price)
        }
    }
}
