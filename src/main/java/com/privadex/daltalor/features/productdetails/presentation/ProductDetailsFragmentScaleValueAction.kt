/*
 * Applies a scale value picked for the main product. Each instance is built for one product with
 * requestFlag fixed, and only the value field of the response is read. That value drives both the
 * price update and the quantity sent on. The fragment's orderId argument picks between the view
 * model's editOrderProducts and an AddProductToCart action sent through onAction.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

/**
 * Receives the scale value picked for the main product. It refreshes the shown price first, then
 * edits the order or adds to the cart.
 */
class ProductDetailsFragmentScaleValueAction(
    val fragment: ProductDetailsFragment,
    val productUIModel: ProductUIModel,
    val requestFlag: Boolean
) : (ScaleGroupsUIModel.ScaleValueResponse) -> Unit {

    override fun invoke(scaleValueResponse: ScaleGroupsUIModel.ScaleValueResponse) {
        // Runs on both paths and always before the view model is called.
        fragment.updateProductPriceRespectingQuantity(scaleValueResponse.value, productUIModel)
        // A non-empty orderId means an existing order is being edited. An empty one means a normal
        // cart add.
        if (fragment.args.orderId.length > 0) {
            val viewModel = fragment.viewModel
            val orderId = fragment.args.orderId
            val id = productUIModel.id
            // An order edit sends the discount and origin price ids rather than prices, along with
            // the callMe, list and favourite flags.
            viewModel.editOrderProducts(scaleValueResponse.value, id, productUIModel.productDiscountsId, productUIModel.originPricesId, orderId, productUIModel.callMe, productUIModel.isAddedToList, productUIModel.isFavorite)
        } else {
            // Example: a productDiscountsPrice of "9.5" is sent as the price. A null or empty
            // value falls back to originPricesPrice.
            val productDiscountsPrice = productUIModel.productDiscountsPrice
            // The discounted price is sent when non-empty, otherwise the origin price.
            fragment.viewModel.onAction(fragment, ProductDetailsUiAction.AddProductToCart(AddToCartRequest(productUIModel.id, productUIModel.originPricesId, productUIModel.productDiscountsId, scaleValueResponse.value, requestFlag, productUIModel.isFavorite, productUIModel.isAddedToList, productUIModel.title.toString(), (if (!productDiscountsPrice.isNullOrEmpty()) productUIModel.productDiscountsPrice else productUIModel.originPricesPrice).toString())))
        }
    }
}
