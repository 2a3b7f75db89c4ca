/*
 * Supplies the product details screen with its two product-row adapters and its notify-me action.
 * Branches 0 and 1 build a HomeProductsGroupAdapter whose favourite, add-to-list and open-details
 * callbacks come from ProductDetailsFragmentEventHandlers and whose add-to-cart callback comes
 * from ProductDetailsFragmentAdapterAddToCartAction.
 */
package com.privadex.daltalor.features.productdetails.presentation

import com.privadex.daltalor.features.home.presentation.adapters.HomeProductsGroupAdapter

/**
 * One callable serves several fragment callbacks. classId picks the behaviour, so each caller must
 * pass the id of the branch it expects.
 */
class ProductDetailsFragmentAdapterAndNotifyMeActions(
    private val fragment: ProductDetailsFragment,
    private val classId: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (classId) {
            0 -> {
                // Both adapters wrap the same scalesGroups. Handler ids 6, 7 and 8 wire the
                // related-product actions: favourite, add to list and open details.
                val scalesGroups = fragment.viewModel.productsRepo.getScalesGroups()
                // Branch 0 pairs the related-product handlers with the add-to-cart action's
                // classId 1, which sends ADD_RELATED_PRODUCT.
                val adapter =
                    HomeProductsGroupAdapter(
                        scalesGroups,
                        ProductDetailsFragmentEventHandlers(fragment, 6)::invoke,
                        ProductDetailsFragmentEventHandlers(fragment, 7)::invoke,
                        ProductDetailsFragmentAdapterAddToCartAction(fragment, 1),
                        ProductDetailsFragmentEventHandlers(fragment, 8)::invoke,
                    )
                // Each invoke returns a new adapter built from the scale groups the repository
                // returns at that moment.
                return adapter
            }

            1 -> {
                // Handler ids 3, 4 and 5 wire the complementary-product actions instead.
                val scalesGroups = fragment.viewModel.productsRepo.getScalesGroups()
                // Branch 1 pairs the complementary handlers with classId 0, which sends
                // ADD_COMPLEMENTARY_PRODUCT; swapping the ids would send cart adds with the other
                // type.
                val adapter =
                    HomeProductsGroupAdapter(
                        scalesGroups,
                        ProductDetailsFragmentEventHandlers(fragment, 3)::invoke,
                        ProductDetailsFragmentEventHandlers(fragment, 4)::invoke,
                        ProductDetailsFragmentAdapterAddToCartAction(fragment, 0),
                        ProductDetailsFragmentEventHandlers(fragment, 5)::invoke,
                    )
                return adapter
            }

            else -> {
                // Any other classId asks for a notify-me on the shown product and returns Unit.
                fragment.viewModel.notifyMe(fragment.args.productId)
                return Unit
            }
        }

    }
}
