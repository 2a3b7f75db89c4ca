/*
 * Builds the brand details screen's adapters on demand, one factory per adapter with the id fixed
 * at construction. Every adapter callback is wired either to a BrandsDetailsFragmentEventHandlers
 * id or to the add-product action.
 */
package com.privadex.daltalor.features.brands.presentation.details

import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.adapters.SubCategoriesAdapter

class BrandsDetailsFragmentAdapterFactory(
    private val fragment: BrandsDetailsFragment,
    private val classId: Int
) : Function0<Any> {
    /**
     * Returns Any, so callers must cast to the adapter type for their classId.
     */
    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                // Handler id 5 reaches the handlers' else branch, which resets sorting and filters
                // and reloads the tapped sub-category.
                SubCategoriesAdapter(
                    fragment.viewModel.getSyncedLanguageUseCase(),
                    BrandsDetailsFragmentEventHandlers(fragment, 5)
                )
            }
            else -> {
                // Scale groups are read once, when the adapter is built.
                val itemsList = fragment.viewModel.brandsRepo.getScalesGroups()
                // Handler ids 2, 3 and 4 toggle favourites, open the add-to-list path and open
                // product details, in that order.
                ProductsAdapter(
                    false,
                    itemsList,
                    BrandsDetailsFragmentEventHandlers(fragment, 2),
                    BrandsDetailsFragmentEventHandlers(fragment, 3),
                    BrandsDetailsFragmentAddProductAction(fragment),
                    BrandsDetailsFragmentEventHandlers(fragment, 4)
                )
            }
        }
    }
}
