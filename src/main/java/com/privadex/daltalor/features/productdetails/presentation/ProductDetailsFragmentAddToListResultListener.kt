/*
 * Applies the outcome of the add-to-list flow, delivered as a fragment result, to the product
 * details screen. The matching product in the related and complementary observers gets the new
 * isAddedToList value, the shown product is updated through the fragment, and the final state is
 * cached through the view model.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.os.Bundle
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.utils.extensions.replaceFirst

internal class ProductDetailsFragmentAddToListResultListener(
    private val fragment: ProductDetailsFragment,
) : (String, Bundle) -> Any {
    /**
     * An absent product_id reads as 0. A null selected_lists counts as not added. Success needs at
     * least one list with isAdd.
     */
    override operator fun invoke(requestKey: String, bundle: Bundle): Any {
        // getInt returns 0 for a missing key, so such a result looks up id 0.
        val productId = bundle.getInt("product_id")
        val list = bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
        // Example: lists with isAdd false and true give true; an empty list gives false.
        val isAddedToListSuccessfully = list?.any { it.isAdd } == true
        // The product is looked up in related, then complementary, then the shown product. Each
        // later match overwrites product, so the shown product wins for caching.
        var product = fragment.relatedProductsAdapter.currentList.firstOrNull { it.id == productId }
            ?.also { product ->
                val relatedProductsObserver = fragment.viewModel.relatedProductsObserver
                relatedProductsObserver.value = relatedProductsObserver.value?.replaceFirst(
                    { it.id == product.id },
                    { it.copy(isAddedToList = isAddedToListSuccessfully) }
                )
            }
        // If the id is in both rows, both observers are updated and product now refers to the
        // complementary entry.
        fragment.complementaryProductsAdapter.currentList
                .firstOrNull { it.id == productId }
                ?.also { product = it }
                ?.run {
                    // Inside run, id is the matched complementary product's id, equal to
                    // productId.
                    val complementaryProductsObserver = fragment.viewModel.complementaryProductsObserver
                    // Only the first entry with a matching id is replaced. A null observer value
                    // is left as it is.
                    complementaryProductsObserver.value = complementaryProductsObserver.value?.replaceFirst(
                        { it.id == id },
                        { it.copy(isAddedToList = isAddedToListSuccessfully) }
                    )
                }
        if (fragment.currentProductData?.id == productId) {
            fragment.handleAddProductToList(isAddedToListSuccessfully)
            product = fragment.currentProductData
        }
        // Nothing is cached when the id matches no known product.
        product?.let {
            // Quantity and wishlist come from the matched product, while isAddedToList comes from
            // the result just received.
            fragment.viewModel.cacheProduct(
                productId = it.id,
                quantity = it.cartProductQuantity,
                wishlist = it.isFavorite,
                isAddedToList = isAddedToListSuccessfully
            )
        }
        return Unit
    }
}
