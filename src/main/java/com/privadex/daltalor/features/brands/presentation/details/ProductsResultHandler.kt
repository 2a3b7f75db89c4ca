/*
 * Submits the products to the fragment's adapter, with each item marked for the current grid or
 * list mode.
 */
package com.privadex.daltalor.features.brands.presentation.details

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

internal class ProductsResultHandler(private val receiver: BrandsDetailsFragment) : Function1<List<ProductUIModel>, Unit> {
  override fun invoke(it: List<ProductUIModel>) {
    // After a page reset, submitting null first clears the old items. The flag is then lowered so
    // that later pages do not clear the list again.
    if (receiver.viewModel.productPagesIsReset) {
      receiver.productsAdapter.submitList(null)
      receiver.viewModel.productPagesIsReset = false
    }
    receiver.productsAdapter.submitList(it.map {
      it.copy(isGrid = receiver.viewModel.isGridView)
    })
  }

}
