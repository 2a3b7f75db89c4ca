/*
 * Turns an add-to-cart tap on home into a cart action. A product with scaleGroupId 0 is added with
 * the given quantity. A weightable product added for the first time gets the first value of its
 * scale group from homeRepo. Any later addition of a weightable product opens
 * WeightableProductSheet instead of dispatching an action.
 */
package com.privadex.daltalor.features.home.presentation

import android.view.View
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.WeightSheetAddToCartCallback

// Adds a product to the cart, or opens the weight sheet for weightable products
class HomeFragmentAddToCartHandler(private val fragment: HomeFragment) : Function4<ProductUIModel, Double, View, Boolean, Any?> {
    /**
     * p1 is the product, p2 the quantity, p3 the tapped image view and p4 the first-time flag. In
     * the first-time weightable branch, the quantity lookup throws NullPointerException when no
     * scale group matches or its list is null, and NoSuchElementException when the list is empty.
     * For example, scale values 0.5 and 1.0 give quantity 0.5.
     */
    override fun invoke(p1: ProductUIModel, p2: Double, p3: View, p4: Boolean): Any? {
        // These are stored on the fragment before the cart action is dispatched.
        fragment.copyProductImage = p3
        // For weightable products, this flag also chooses between the direct first-time add and
        // the weight sheet.
        fragment.firstTime = p4
        // A scaleGroupId of 0 marks a non-weightable product, so quantity p2 is used as given.
        if (p1.scaleGroupId == 0) {
            // The price text is the discounted price when it is non-null and non-empty, otherwise
            // originPricesPrice, converted with toString; the weightable branch uses the same
            // rule.
            fragment.viewModel.onAction(
                fragment,
                HomeUiAction.AddProductToCart(
                    addToCartRequest = AddToCartRequest(
                        productId = p1.id,
                        priceId = p1.originPricesId,
                        discountId = p1.productDiscountsId,
                        quantity = p2,
                        clickOnAddToCart = false,
                        isFavorite = p1.isFavorite,
                        isList = p1.isAddedToList,
                        productName = p1.name.toString(),
                        productDiscountsPrice = ((p1.productDiscountsPrice?.takeIf { it.isNotEmpty() } ?: p1.originPricesPrice).toString())
                    )
                )
            )
        } else if (p4) {
            // First addition of a weightable product uses the first value of its scale group
            fragment.viewModel.onAction(
                fragment, HomeUiAction.AddProductToCart(
                    addToCartRequest = AddToCartRequest(
                        productId = p1.id,
                        priceId = p1.originPricesId,
                        discountId = p1.productDiscountsId,
                        quantity = (fragment.viewModel.homeRepo.getScalesGroups().find { it.id == p1.scaleGroupId }?.scaleValuesList?.first()?.value)!!,
                        clickOnAddToCart = false,
                        isFavorite = p1.isFavorite,
                        isList = p1.isAddedToList,
                        productName = p1.name.toString(),
                        productDiscountsPrice = ((p1.productDiscountsPrice?.takeIf { it.isNotEmpty() } ?: p1.originPricesPrice).toString())
                    )
                )
            )
        } else {
            // Later additions of a weightable product open the weight sheet, starting from the
            // current cart quantity.
            WeightableProductSheet(
                p1.cartProductQuantity, p1.scaleGroupId,
                WeightSheetAddToCartCallback(5, fragment, p1)
            ).show(fragment.parentFragmentManager, "ScaleGroupAddressSheet")
        }
        // Every branch returns Unit as the Any? result.
        return Unit
    }
}
