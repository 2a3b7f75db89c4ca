/*
 * Invokes one of two callbacks by classId. Code 0 treats target as a CartFragment and item as a
 * product, then adds the product to the cart using the response's scale value as quantity. Any
 * other code treats target as a CartViewModel and item as a ProductPrice.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.domain.models.ProductPrice
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

class CartFragmentResponseHandler(private val classId: Int, private val target: Any, private val item: Any) : (Any) -> Any {
  override fun invoke(value: Any): Any {
    if(classId == 0) {
      val fragment = target as CartFragment
      val product = item as ProductUIModel
      val scaleValueResponse = value as ScaleGroupsUIModel.ScaleValueResponse
      // This builds the same request as the direct add path, except that the quantity comes from
      // the weighable sheet's response.
      fragment.viewModel.onAction(fragment, CartUiAction.AddProductToCart(AddToCartRequest(product.id, product.originPricesId, product.productDiscountsId, scaleValueResponse.value, false, product.isFavorite, product.isAddedToList, product.name.toString(), if(product.productDiscountsPrice?.isNotEmpty() == true) product.productDiscountsPrice.toString() else product.originPricesPrice.toString())))
      return Unit
    } else {
      val viewModel = target as CartViewModel
      val price = item as ProductPrice
      val state = value as CartUiState
      // The price update runs first; the passed state is returned unchanged.
      viewModel.updateState { ProductPriceStateUpdate(price, 0)(this) as CartUiState }
      return state
    }
  }
}
