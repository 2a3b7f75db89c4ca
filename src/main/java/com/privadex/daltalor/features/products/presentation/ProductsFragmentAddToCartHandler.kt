/*
 * Handles an add-to-cart tap from the products list. It first stores the tapped image view and the
 * first-time flag on the fragment. A product with no scale group is then sent as an
 * AddProductToCart action through the view model. Any other product opens a weighable product
 * sheet, and the user's scale choice comes back through a SingleLiveEventCallback bound to the
 * fragment and product.
 */
package com.privadex.daltalor.features.products.presentation

import android.view.View

import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.SingleLiveEventCallback

class ProductsFragmentAddToCartHandler(private val fragment: ProductsFragment) : (ProductUIModel, Double, View, Boolean) -> Unit {
    override fun invoke(
        product: ProductUIModel,
        quantity: Double,
        copyProductImage: View,
        firstTime: Boolean,
    ) {
        fragment.copyProductImage = copyProductImage
        fragment.firstTimeAddToCart = firstTime
        // A scaleGroupId of 0 uses the quantity passed in directly. Any other id leaves the
        // quantity to the sheet.
        if (product.scaleGroupId == 0) {
            // The price sent is the discount price when it is non-empty, otherwise the original
            // price. For example, a null discount with an original price of 12.5 sends "12.5".
            // String templates turn a null name or price into the text "null".
            fragment.viewModel.onAction(
                caller = fragment,
                action =
                ProductsUiAction.AddProductToCart(
                    addToCartRequest =
                    AddToCartRequest(
                        productId = product.id,
                        priceId = product.originPricesId,
                        discountId = product.productDiscountsId,
                        quantity = quantity,
                        clickOnAddToCart = false,
                        isFavorite = product.isFavorite,
                        isList = product.isAddedToList,
                        productName = "${product.name}",
                        productDiscountsPrice =
                        "${
                            if (product.productDiscountsPrice.isNullOrEmpty()) {
                                product.originPricesPrice
                            } else {
                                product.productDiscountsPrice
                            }
                        }",
                    ),
                ),
            )
        } else {
            WeightableProductSheet(
                cartProductQuantity = product.cartProductQuantity,
                scaleGroupId = product.scaleGroupId,
                itemScaleSelected = SingleLiveEventCallback(12, fragment, product),
            ).show(
                fragment.parentFragmentManager,
                "ScaleGroupAddressSheet",
            )
        }
    }
}
