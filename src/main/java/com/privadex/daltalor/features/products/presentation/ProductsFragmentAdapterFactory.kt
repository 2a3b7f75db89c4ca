/*
 * Builds one of the products screen's adapters, chosen by classId. Each adapter's callbacks lead
 * back to the same fragment through ProductsFragmentCallback objects, and each object carries a
 * fixed number for its role. Every call to invoke creates a new adapter and reads the synced
 * language or the scale groups at that moment.
 */
package com.privadex.daltalor.features.products.presentation

import com.privadex.daltalor.features.products.presentation.adapters.CategoriesAdapter
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.adapters.SubCategoriesAdapter

class ProductsFragmentAdapterFactory(
    private val fragment: ProductsFragment,
    private val classId: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (classId) {
            // Values 0 and 1 both give a categories adapter and differ only in the number passed
            // to the item callback, 10 versus 8.
            0 -> CategoriesAdapter(fragment.viewModel.getSyncedLanguageUseCase.invoke(), ProductsFragmentCallback(fragment, 10))
            1 -> CategoriesAdapter(fragment.viewModel.getSyncedLanguageUseCase.invoke(), ProductsFragmentCallback(fragment, 8))
            2 -> SubCategoriesAdapter(fragment.viewModel.getSyncedLanguageUseCase.invoke(), ProductsFragmentCallback(fragment, 9))
            else -> ProductsAdapter(false, 
              scaleGroupsList = fragment.viewModel.productsRepo.getScalesGroups(), 
              itemProductSelected = ProductsFragmentCallback(fragment, 11), 
              addProductToList = ProductsFragmentCallback(fragment, 12), 
              cartProduct = ProductsFragmentAddToCartHandler(fragment), 
              favoriteProduct = ProductsFragmentCallback(fragment, 13))
        }
}
