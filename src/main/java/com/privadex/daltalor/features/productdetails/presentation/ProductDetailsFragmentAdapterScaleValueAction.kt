/*
 * Completes an add-to-cart for a weighted product once a value is picked in
 * WeightableProductSheet. ProductDetailsFragmentAdapterAddToCartAction creates it when opening the
 * sheet, so the request reads ids, flags and prices from the ProductUIModel captured then, not
 * from the row's current list.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

/** Adds the chosen scale value of a complementary (classId 0) or related (other classId) product to the cart. */
class ProductDetailsFragmentAdapterScaleValueAction(
    val fragment: ProductDetailsFragment,
    val productUIModel: ProductUIModel,
    val classId: Int
) : (ScaleGroupsUIModel.ScaleValueResponse) -> Unit {

    /**
     * The sheet's chosen value becomes the quantity, and the request flag is always false. The
     * price is the discounted one when non-empty and the origin price otherwise.
     */
    override fun invoke(scaleValueResponse: ScaleGroupsUIModel.ScaleValueResponse) {
        // A classId other than 0 takes the related branch.
        when (classId) {
            0 -> {
                // As in the add-to-cart action, a null name or null price reaches the request as
                // the string "null".
                val productDiscountsPrice = productUIModel.productDiscountsPrice
                // Example: picking 1.5 sends quantity 1.5, whatever cartProductQuantity the sheet
                // was seeded with.
                fragment.viewModel.onAction(fragment, ProductDetailsUiAction.AddProductToCart(AddToCartRequest(productUIModel.id, productUIModel.originPricesId, productUIModel.productDiscountsId, scaleValueResponse.value, false, productUIModel.isFavorite, productUIModel.isAddedToList, productUIModel.name.toString(), (if (!productDiscountsPrice.isNullOrEmpty()) productUIModel.productDiscountsPrice else productUIModel.originPricesPrice).toString(), AddToCartType.ADD_COMPLEMENTARY_PRODUCT)))
            }
            else -> {
                val productDiscountsPrice = productUIModel.productDiscountsPrice
                // Only the AddToCartType differs from branch 0.
                fragment.viewModel.onAction(fragment, ProductDetailsUiAction.AddProductToCart(AddToCartRequest(productUIModel.id, productUIModel.originPricesId, productUIModel.productDiscountsId, scaleValueResponse.value, false, productUIModel.isFavorite, productUIModel.isAddedToList, productUIModel.name.toString(), (if (!productDiscountsPrice.isNullOrEmpty()) productUIModel.productDiscountsPrice else productUIModel.originPricesPrice).toString(), AddToCartType.ADD_RELATED_PRODUCT)))
            }
        }
    }
}
