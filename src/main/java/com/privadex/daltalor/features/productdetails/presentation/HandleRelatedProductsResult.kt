/*
 * Delivers a list of related products to a ProductDetailsFragment as a one-argument function bound
 * to it. It shows the related section when the list has items and fills the fragment's adapter.
 */
package com.privadex.daltalor.features.productdetails.presentation

import androidx.core.view.isVisible
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleRelatedProductsResult(
    private val fragment: ProductDetailsFragment
) : FunctionReferenceImpl(1, fragment, ProductDetailsFragment::class.java, "handleRelatedProductsResult", "handleRelatedProductsResult(Ljava/util/List;)V", 0), Function1<List<ProductUIModel>, Any?> {
    override fun invoke(p1: List<ProductUIModel>) {
        val list = p1
        if (list.isNotEmpty()) {
            fragment._binding?.tvRelatedProducts?.isVisible = true
            fragment._binding?.rvRelatedProducts?.isVisible = true
        } else {
            // With no related products, the whole relatedView is hidden only when the current
            // product has no description. A null currentProductData also counts as having no
            // description.
            if (fragment.currentProductData?.description == null) {
                fragment._binding?.relatedView?.isVisible = false
            }
        }
        // Each item is submitted as a copy with isSelected set to true.
        fragment.relatedProductsAdapter.submitList(list.map { it.copy(isSelected = true) })
    }
}
