/*
 * Handles the data and events the brand details screen receives, one instance per source with a
 * fixed id. These are cart badge counts, one-shot UI effects from the view model, and product or
 * sub-category taps from the adapters. Product taps become view model actions or navigation, and
 * guests are sent to the intro flow instead of the list sheet. The effect branch relies on
 * copyProductImage and firstTime, set earlier by BrandsDetailsFragmentAddProductAction. The
 * sub-category branch rewrites the fragment's sort and filter fields before reloading through the
 * view model.
 */
package com.privadex.daltalor.features.brands.presentation.details

import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import com.privadex.daltalor.databinding.FragmentBrandDetailsBinding
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import es.dmoral.toasty.Toasty

/**
 * Dispatches on classId; each branch casts value to its own type, so a value of the wrong type for
 * the id throws ClassCastException.
 */
internal class BrandsDetailsFragmentEventHandlers(
    private val fragment: BrandsDetailsFragment,
    private val classId: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when(classId) {
            0 -> {
                // A null or non-Int value throws here, and the count is dropped when the host is
                // not MainActivity.
                val count = value as Int
                (fragment.activity as? MainActivity)?.showCartItemsCount(count)
            }
            // Effects from the view model. The fly animation needs the image and firstTime flag
            // stored by the add-to-cart click handler.
            1 -> when (val effect = value as BrandDetailsUiEffect) {
                is BrandDetailsUiEffect.AddProductFailed -> {
                    // requireContext throws if the fragment is detached when the effect arrives.
                    val context = fragment.requireContext()
                    // Fall back to the raw resource text if formatting with the arguments fails
                    val message = runCatching { String.format(fragment.getString(effect.resId), effect.args) }
                        .getOrDefault(fragment.getString(effect.resId))
                    Toasty.error(context, message, Toast.LENGTH_SHORT, false).show()
                }
                is BrandDetailsUiEffect.ProductAddedToCart -> {
                    // When the stored firstTime is false, the cart update plays no animation.
                    if (fragment.firstTime) {
                        // The stored view is cast to ImageView, and that cast throws for any other
                        // view type.
                        fragment.copyProductImage?.let { image ->
                            (fragment.activity as? MainActivity)?.flyProductToCart(image as ImageView)
                        }
                    }
                }
                is BrandDetailsUiEffect.NavigateToLoginScreen -> fragment.openIntroActivity(effect.loginKey)
            }
            2 -> {
                val product = value as ProductUIModel
                // Toggles the favourite: a favourite is removed, otherwise added. Cart quantity
                // and list flag travel with the action either way.
                if (product.isFavorite) fragment.viewModel.onAction(fragment, BrandDetailsUiAction.RemoveProductFromFavorites(product.id,product.cartProductQuantity,product.isAddedToList))
                else fragment.viewModel.onAction(fragment, BrandDetailsUiAction.AddProductToFavorite(product.id,product.cartProductQuantity,product.isAddedToList))
            }

            3 -> {
                val product = value as ProductUIModel

                // Guests never reach the add-to-list sheet. IS_NOTIFY_USER picks the
                // location-access intro over login.
                if (fragment.viewModel.brandsRepo.sharedPreference.getBoolean("IS_GUEST_USER")) {
                    // Both flags are read from shared preferences at tap time, so a login between
                    // taps takes effect on the next tap.
                    if(fragment.viewModel.brandsRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")) {
                        fragment.openIntroActivity("open_access_location")
                    } else {
                        fragment.openIntroActivity("open_login")
                    }
                }else {


                    // Only the product id is passed to the sheet.
                    fragment.navigator.navigateToDirection(
                        BrandsDetailsFragmentDirections.actionBrandDetailsFragmentToAddProductToListSheet(
                            product.id
                        ),
                        null
                    )
                }
            }
            // No guest check is made here, and any tap opens product details by id.
            4 -> {
                val product = value as ProductUIModel

                (fragment.activity as? MainActivity)?.openProductDetailsScreen(
                    product.id,
                    ""
                )
            }

            else -> {
                // Any classId other than 0 to 4 is a sub-category selection.
                val items = value as CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse
                // Reset sort and filter indicators and state, then reload for the chosen sub-category
                (fragment._binding as FragmentBrandDetailsBinding?)?.childLayout?.ivSortingIndicator?.isVisible = false
                (fragment._binding as FragmentBrandDetailsBinding?)?.childLayout?.ivFilterIndicator?.isVisible = false
                // Empty strings and false stand for no sort and no filter in these fields.
                fragment.selectedSortingType = ""
                fragment.hasDiscounts = false
                fragment.showOnDemandProducts = false
                fragment.minPrice = ""
                fragment.maxPrice = ""
                // Once set here, subCategoryId is never null again. The sorting and filter results
                // skip their reload while it is null, so after this they reload this sub-category.
                fragment.subCategoryId = items.id ?: ""
                // The fields are reset above before this call because it reads them. A null
                // sub-category id is sent as "".
                fragment.viewModel.init(
                    subCategoryId = items.id?: "",
                    sort = fragment.selectedSortingType,
                    brandId = fragment.args.brandId,
                    fromPrice = fragment.minPrice,
                    toPrice = fragment.maxPrice,
                    isDiscount = fragment.hasDiscounts
                )
            }
        }
    }
}
