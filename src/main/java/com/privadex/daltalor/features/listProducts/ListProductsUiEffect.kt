/*
 * Declares the one-off events the list products screen emits, such as errors, a login redirect,
 * cart results and out-of-stock products.
 */
package com.privadex.daltalor.features.listProducts

import androidx.annotation.StringRes
import com.privadex.daltalor.R
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

sealed interface ListProductsUiEffect {

  data class ShowError(val messageResId: Int) : ListProductsUiEffect

  data class NavigateToLoginScreen(val loginKey: String) : ListProductsUiEffect


  data class ProductAddedToCart(
    val productId: Int, val quantity: Double
  ) : ListProductsUiEffect

  data class AddProductFailed(
    val resId: Int, val args: String
  ) : ListProductsUiEffect

  data class AddListProductsToCartFailed(
    @StringRes val errorResId: Int = R.string.add_list_to_cart_failed, val arg: String
  ):ListProductsUiEffect

  data class OutOfStockProductsLoaded(
    val outOfStockProducts: List<ProductUIModel>
  ) : ListProductsUiEffect

}
