/*
 * Routes one adapter event of the products screen to the fragment and its view model, picking the
 * action by classId and casting the untyped item to the type that action expects. Category taps
 * write the selection state held on the view model (mainCategoryId, subCategoryId, catIdForApi,
 * isProductsListLoaded) before callScreenApis(false) reloads. Product taps open details, open the
 * add-to-list sheet (or the intro screen for guests), or toggle the favorite.
 */
package com.privadex.daltalor.features.products.presentation

import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel.CategoriesResponse.CategoryResponse
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

// Adapter callbacks of ProductsFragment, selected by classId (see ProductsFragmentAdapterFactory).
class ProductsFragmentCallback(
    private val fragment: ProductsFragment,
    private val classId: Int,
) : (Any?) -> Unit {
    /**
     * The item must have the type its classId expects; any other item fails the cast with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (classId) {
            // A main category: its sub-categories fill the second row and its products load with the filters reset.
            8, 10 -> {
                val category = p1 as CategoryResponse
                fragment.viewModel.mainCategoryId = category.id
                // Cleared so a sub-category picked under the previous main category does not stay
                // selected.
                fragment.viewModel.subCategoryId = null
                fragment.viewModel.catIdForApi = category.id
                fragment.showSubCategories(category.subCategories.orEmpty())
                fragment.resetFilterAndSorting()
                fragment.viewModel.isProductsListLoaded = false
                fragment.callScreenApis(false)
            }
            // A sub-category; the "All" entry (id "0") goes back to the main category.
            9 -> {
                val subCategory = p1 as CategoryResponse.SubCategoryResponse
                fragment.viewModel.subCategoryId = subCategory.id
                // Example: tapping "All" under main category "7" sends "7"; tapping sub-category
                // "15" sends "15".
                fragment.viewModel.catIdForApi =
                    if (subCategory.id == "0") fragment.viewModel.mainCategoryId else subCategory.id
                fragment.viewModel.isProductsListLoaded = false
                fragment.callScreenApis(false)
            }
            // The safe cast makes the tap do nothing when the fragment is not hosted by a
            // MainActivity.
            11 -> (fragment.activity as? MainActivity)?.openProductDetailsScreen((p1 as ProductUIModel).id, "")
            12 -> {
                val product = p1 as ProductUIModel
                // Guests are sent to the intro flow instead of the sheet, and isNotifyMe picks
                // which intro step opens.
                if (fragment.viewModel.productsRepo.isGuest()) {
                    fragment.openIntroActivity(if (fragment.viewModel.productsRepo.isNotifyMe()) "open_access_location" else "open_login")
                } else {
                    fragment.navigator.navigateToDirection(
                        ProductsFragmentDirections.ActionProductsFragmentToAddProductToListSheet(product.id),
                        null
                    )
                }
            }
            else -> {
                // Any other classId toggles the favorite and passes the cart quantity and list
                // flag through unchanged.
                val product = p1 as ProductUIModel
                fragment.viewModel.onAction(
                    fragment,
                    if (product.isFavorite) ProductsUiAction.RemoveProductFromFavorites(product.id, product.cartProductQuantity, product.isAddedToList)
                    else ProductsUiAction.AddProductToFavorite(product.id, product.cartProductQuantity, product.isAddedToList)
                )
            }
        }
    }
}
