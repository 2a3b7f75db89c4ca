/*
 * Delivers a list of complementary products to a ProductDetailsFragment as a one-argument function
 * bound to it. It toggles the section's views and fills the fragment's adapter.
 */
package com.privadex.daltalor.features.productdetails.presentation

import androidx.core.view.isVisible
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleComplementaryProductsResult(
    private val fragment: ProductDetailsFragment
) : FunctionReferenceImpl(1, fragment, ProductDetailsFragment::class.java, "handleComplementaryProductsResult", "handleComplementaryProductsResult(Ljava/util/List;)V", 0), Function1<List<ProductUIModel>, Any?> {
    override fun invoke(p1: List<ProductUIModel>) {
        val list = p1
        if (list.isNotEmpty()) {
            // Safe calls on _binding leave visibility untouched when the binding is null.
            fragment._binding?.tvComplementaryProducts?.isVisible = true
            fragment._binding?.rvComplementaryProducts?.isVisible = true
        } else {
            fragment._binding?.rvComplementaryProducts?.isVisible = false
        }
        // Each item is submitted as a copy with isSelected set to true, and an empty list is still
        // submitted to the adapter.
        fragment.complementaryProductsAdapter.submitList(list.map { it.copy(isSelected = true) })
    }
}
