/*
 * Sends incoming products to the fragment's product adapter with their layout flag set.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

internal class ProductsResultHandler(private val receiver: ProductGroupDetailsFragment) : (List<ProductUIModel>) -> Unit {
	override fun invoke(products: List<ProductUIModel>) {
		// Each item is a copy whose isGrid comes from the view model's current setting, so every
		// row shown uses that one layout.
		receiver.productsAdapter.submitList(products.map { it.copy(isGrid = receiver.viewModel.isGridView) })
	}
}
