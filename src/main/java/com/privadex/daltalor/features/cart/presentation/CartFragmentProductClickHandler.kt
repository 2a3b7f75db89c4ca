/*
 * Reacts to a quantity choice on a cart product. A product with scaleGroupId 0 is added straight
 * away with the given quantity. Any other product opens a WeightableProductSheet, and its chosen
 * value goes through CartFragmentResponseHandler code 0 to the same add-to-cart action.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

class CartFragmentProductClickHandler(private val fragment: CartFragment) : (ProductUIModel, Double) -> Unit {
  override fun invoke(productUIModel: ProductUIModel, quantity: Double) {
    if(productUIModel.scaleGroupId == 0) {
      // The price sent is the discounted price when that is non-empty, otherwise the original
      // price; the fifth argument is always false here.
      fragment.viewModel.onAction(fragment, CartUiAction.AddProductToCart(AddToCartRequest(productUIModel.id, productUIModel.originPricesId, productUIModel.productDiscountsId, quantity, false, productUIModel.isFavorite, productUIModel.isAddedToList, productUIModel.name.toString(), if(productUIModel.productDiscountsPrice?.isNotEmpty() == true) productUIModel.productDiscountsPrice.toString() else productUIModel.originPricesPrice.toString())))
    } else {
      @Suppress("UNCHECKED_CAST")
      WeightableProductSheet(productUIModel.cartProductQuantity, productUIModel.scaleGroupId, CartFragmentResponseHandler(0, fragment, productUIModel) as (ScaleGroupsUIModel.ScaleValueResponse) -> Unit).show(fragment.parentFragmentManager, "ScaleGroupAddressSheet")
    }
  }
}
