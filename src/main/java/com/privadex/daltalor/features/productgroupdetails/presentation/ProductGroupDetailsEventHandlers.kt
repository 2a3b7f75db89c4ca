/*
 * Routes callbacks from the product group screen's adapters and view model back into
 * ProductGroupDetailsFragment. A single class covers the cart count, view model effects, favourite
 * and list taps on products, opening a product and picking a sub-category. Branches read and write
 * state shared on the fragment: the sort and filter fields, subCategoryId, firstTime,
 * copyProductImage and the binding. They also call view model methods or MainActivity. Guest
 * checks read the repository's shared preferences directly.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import es.dmoral.toasty.Toasty

/** Single-argument callbacks of [ProductGroupDetailsFragment], selected by [classId]. */
class ProductGroupDetailsEventHandlers(
    private val fragment: ProductGroupDetailsFragment,
    private val classId: Int
) : (Any) -> Unit {
    override operator fun invoke(unit: Any) {
        // classId picks the behaviour, and every value other than 0 to 4 falls into the
        // sub-category branch. The sub-categories adapter relies on this by passing 5.
        when (classId) {
            0 -> {
                // Each branch casts the argument to the type its classId expects. A mismatched
                // pairing throws ClassCastException.
                val itemCount: Int = unit as Int
                (fragment.getActivity() as MainActivity).showCartItemsCount(itemCount)
            }
            1 -> {
                // Branch 1 handles effects emitted by the view model.
                val productGroupUiEffect: ProductGroupUiEffect = unit as ProductGroupUiEffect
                when (productGroupUiEffect) {
                    is ProductGroupUiEffect.NavigateToLoginScreen -> {
                        fragment.openIntroActivity(productGroupUiEffect.loginKey)
                    }
                    is ProductGroupUiEffect.AddProductFailed -> {
                        val context: Context = fragment.requireContext()
                        // Falls back to the unformatted text when formatting fails
                        val message = runCatching {
                            // Example: a resource text containing %s with args "2" yields that
                            // text with 2 substituted. getOrDefault reads the resource up front,
                            // even when formatting succeeds.
                            String.format(fragment.getString(productGroupUiEffect.resId), productGroupUiEffect.args)
                        }.getOrDefault(fragment.getString(productGroupUiEffect.resId))
                        Toasty.error(context, message, Toast.LENGTH_SHORT, false).show()
                    }
                    is ProductGroupUiEffect.ProductAddedToCart -> {
                        // The cart is always updated. The fly-to-cart animation only runs when
                        // firstTime is set and a copied image exists.
                        fragment.viewModel.addProductToCart(productGroupUiEffect.productId, productGroupUiEffect.quantity)
                        if (fragment.firstTime) {
                            fragment.copyProductImage?.let {
                                (fragment.getActivity() as MainActivity).flyProductToCart(it as ImageView)
                            }
                        }
                    }
                }
            }
            2 -> {
                val productUIModel: ProductUIModel = unit as ProductUIModel
                // The current isFavorite flag decides whether to add or remove. Cart quantity and
                // list membership are passed along unchanged.
                if (productUIModel.isFavorite) {
                    fragment.viewModel.onAction(
                        fragment,
                        ProductGroupUiAction.RemoveProductFromFavorites(
                            productUIModel.id,
                            productUIModel.cartProductQuantity,
                            productUIModel.isAddedToList
                        )
                    )
                } else {
                    // Not yet a favourite, so it is added with the same quantity and list flag.
                    fragment.viewModel.onAction(
                        fragment,
                        ProductGroupUiAction.AddProductToFavorite(
                            productUIModel.id,
                            productUIModel.cartProductQuantity,
                            productUIModel.isAddedToList
                        )
                    )
                }
            }
            3 -> {
                val productUIModel: ProductUIModel = unit as ProductUIModel
                // Guests never reach the list sheet. Guests with IS_NOTIFY_USER go to location
                // access, and other guests go to login.
                if (fragment.viewModel.productGroupRepo.sharedPreferences.getBoolean("IS_GUEST_USER")) {
                    if (fragment.viewModel.productGroupRepo.sharedPreferences.getBoolean("IS_NOTIFY_USER")) {
                        fragment.openIntroActivity("open_access_location")
                    } else {
                        fragment.openIntroActivity("open_login")
                    }
                } else {
                    // Signed-in users open the add-to-list sheet keyed only by the product id.
                    fragment.navigator.navigateToDirection(
                        ProductGroupDetailsFragmentDirections.actionProductGroupDetailsFragmentToAddProductToListSheet(
                            productUIModel.id
                        ),
                        null
                    )
                }
            }
            4 -> {
                // Opening details goes through MainActivity, so the fragment must be hosted there.
                val productUIModel: ProductUIModel = unit as ProductUIModel
                (fragment.getActivity() as MainActivity).openProductDetailsScreen(productUIModel.id, "")
            }
            else -> {
                val subCategoryResponse: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse =
                    unit as CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse
                // Picking a sub-category clears every sort and filter value and hides both
                // indicators. The reload therefore starts unfiltered.
                fragment._binding?.childLayout?.ivSortingIndicator?.visibility = View.GONE
                fragment._binding?.childLayout?.ivFilterIndicator?.visibility = View.GONE
                fragment.selectedSortingType = ""
                fragment.selectedBrandsIds = emptyList()
                fragment.hasDiscounts = false
                fragment.showOnDemandProducts = false
                fragment.minPrice = ""
                fragment.maxPrice = ""

                // The banner model and its id must be non-null, or !! throws. A null sub-category
                // id is sent as an empty string. The id is kept for load-more, sort and filter.
                fragment.subCategoryId = subCategoryResponse.id.orEmpty()
                // Values are read back from the fields just cleared, so this reload uses an empty
                // sort, no brands, no discount filter and empty price bounds, with full loading.
                // showOnDemandProducts is cleared but not passed to init.
                fragment.viewModel.init(
                    productGroupId = fragment.productGroupBannerModel?.id!!,
                    subCategoryId = fragment.subCategoryId,
                    isDiscount = fragment.hasDiscounts,
                    sort = fragment.selectedSortingType,
                    selectedBrandsList = fragment.selectedBrandsIds,
                    showFullLoading = true,
                    fromPrice = fragment.minPrice,
                    toPrice = fragment.maxPrice
                )
            }
        }
    }
}
