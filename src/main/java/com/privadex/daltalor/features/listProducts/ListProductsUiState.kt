/*
 * Immutable screen state whose defaults describe an idle screen: not loading, no error, no
 * products and a null cart count.
 */
package com.privadex.daltalor.features.listProducts

import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

data class ListProductsUiState(
  val totalCartItems: Int? = null,
  val isError: Boolean = false,
  val isLoading: Boolean = false,
  val emptyProduct: Boolean = false,
  val updatedList: ListsUIModel? = null,
  val removedList: Boolean = false,
  val productsInList: List<ProductUIModel> = emptyList()
)
