/*
 * Supplies the two list adapters of the product group screen. Each adapter is wired to callbacks
 * that route back into the same fragment through classId-keyed handler objects. The sub-category
 * adapter gets the view model's synced language and handler id 5, which clears the filters and
 * reloads. The products adapter gets the scale groups and handlers for favourites, lists, adding
 * and opening details.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.adapters.SubCategoriesAdapter
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

/** Adapter factories of [ProductGroupDetailsFragment], selected by [classId]. */
class ProductGroupDetailsAdapterFactory(
    private val fragment: ProductGroupDetailsFragment,
    private val classId: Int
) : () -> Any {
    /**
     * classId 0 builds the sub-categories adapter, and any other value builds the products
     * adapter.
     */
    override operator fun invoke(): Any {
        return when (classId) {
            0 -> {
                SubCategoriesAdapter(
                    fragment.viewModel.getSyncedLanguageUseCase(),
                    ProductGroupDetailsEventHandlers(fragment, 5)
                )
            }
            else -> {
                // Scale groups are read from the view model each time a products adapter is built.
                val scaleGroups: List<ScaleGroupsUIModel> = fragment.viewModel.getScalesGroups()
                // The callbacks are positional. The favourite toggle (2), add-to-list (3), ProductGroupDetailsAddProductAction
                // and open-details (4) must stay in this order, or taps reach the wrong handler.
                ProductsAdapter(
                    false,
                    scaleGroups,
                    ProductGroupDetailsEventHandlers(fragment, 2),
                    ProductGroupDetailsEventHandlers(fragment, 3),
                    ProductGroupDetailsAddProductAction(fragment),
                    ProductGroupDetailsEventHandlers(fragment, 4)
                )
            }
        }
    }
}
