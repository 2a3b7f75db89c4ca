/*
 * Builds curried callbacks: the outer lambda binds a screen (a fragment or view model) and one
 * item, and the inner lambda runs later with the user's input, such as a chosen scale quantity, a
 * checkbox state, an image position or a state to rebuild. Most cart callbacks build the same
 * AddToCartRequest from a ProductUIModel and send it through the host view model's onAction, using
 * the private onAction helper so that the fragment is the receiver. The remaining callbacks edit
 * an existing order, update or locally uncheck an address, open the image viewer, or rebuild
 * search results from cached cart data.
 */
package com.privadex.daltalor.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import coil.compose.AsyncImagePainter
import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.features.address.presentation.list.AddressUiAction
import com.privadex.daltalor.features.address.presentation.list.AddressesFragment
import com.privadex.daltalor.features.appconfig.presentation.AppConfigUiAction
import com.privadex.daltalor.features.brands.presentation.details.BrandDetailsUiAction
import com.privadex.daltalor.features.brands.presentation.details.BrandsDetailsFragment
import com.privadex.daltalor.features.favorites.FavoriteProductsFragment
import com.privadex.daltalor.features.home.presentation.HomeFragment
import com.privadex.daltalor.features.home.presentation.HomeUiAction
import com.privadex.daltalor.features.listProducts.ListProductsFragment
import com.privadex.daltalor.features.listProducts.ListProductsUiAction
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.notifymeproducts.NotifyMeProductsFragment
import com.privadex.daltalor.features.notifymeproducts.NotifyMeProductsUiAction
import com.privadex.daltalor.features.offers.OffersFragment
import com.privadex.daltalor.features.offers.OffersUiAction
import com.privadex.daltalor.features.orderdetails.presentation.views.EditOrderProductsFragment
import com.privadex.daltalor.features.productdetails.presentation.ProductDetailsFragment
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupDetailsFragment
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupUiAction
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.ProductsFragment
import com.privadex.daltalor.features.products.presentation.ProductsUiAction
import com.privadex.daltalor.features.products.presentation.models.ImageListResponseUiModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.productsearch.ProductSearchResultsFragment
import com.privadex.daltalor.features.productsearch.ProductSearchUiAction
import com.privadex.daltalor.features.productsearch.ProductSearchUiState
import com.privadex.daltalor.features.productsearch.ProductsSearchViewModel
import com.privadex.daltalor.features.recommendedproducts.RecommendedProductsFragment
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

// The decompiled calls pass the dispatching fragment first; it is the context onAction logs with.
private fun <A> MviViewModel<*, A, *>.onAction(receiver: Any, action: A) = with(receiver) { onAction(action) }

/**
 * Home screen cart callback, and the template for the other cart lambdas: the quantity comes from
 * the chosen scale value, and the fifth constructor argument is always false. The price is the
 * discount price unless that is null or empty, otherwise the origin price. For example, a discount
 * price of "" with an origin price of "12.5" sends "12.5". If the fallback is null too, toString
 * yields the text "null". The arguments are positional, so they must stay in AddToCartRequest's
 * constructor order.
 */
val InvokeAddProductToCart = { homeFragment: HomeFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            homeFragment.viewModel.onAction(
                homeFragment,
                HomeUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * Builds the same request as the home callback but wraps it in ProductGroupUiAction and sends it
 * to the product group details view model.
 */
val InvokeAddProductToCartGroups =
    { productGroupDetailsFragment: ProductGroupDetailsFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            productGroupDetailsFragment.viewModel.onAction(
                productGroupDetailsFragment,
                ProductGroupUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * The search screen serves two flows. It edits an existing order when the navigation args carry an
 * order id, and otherwise it adds to the cart.
 */
val InvokeAddProductToCartSearch =
    { productSearchResultsFragment: ProductSearchResultsFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            if (productSearchResultsFragment.args.orderId.isNotEmpty()) {
                // A non-empty orderId means the search was opened from an order, so the quantity
                // goes to that order through EditOrderProducts with named fields, including
                // callMe, and not through a cart request.
                productSearchResultsFragment.viewModel.onAction(
                    productSearchResultsFragment,
                    ProductSearchUiAction.EditOrderProducts(
                        quantity = scaleValue.value,
                        productId = item.id,
                        originPricesId = item.originPricesId,
                        discountId = item.productDiscountsId,
                        orderId = productSearchResultsFragment.args.orderId,
                        isFavorite = item.isFavorite,
                        isList = item.isAddedToList,
                        callMe = item.callMe
                    )
                )

            } else {
                // An empty orderId falls back to the ordinary cart request, built as in the home
                // callback.
                productSearchResultsFragment.viewModel.onAction(
                    productSearchResultsFragment,
                    ProductSearchUiAction.AddProductToCart(
                        AddToCartRequest(
                            item.id,
                            item.originPricesId,
                            item.productDiscountsId,
                            scaleValue.value,
                            false,
                            item.isFavorite,
                            item.isAddedToList,
                            item.name.toString(),
                            (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                                ?: item.originPricesPrice).toString()
                        )
                    )
                )
            }
        }
    }

/**
 * Sends the shared cart request as ProductsUiAction through the ProductsFragment's view model.
 */
val InvokeAddProductToCartProducts =
    { productGroupDetailsFragment: ProductsFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            productGroupDetailsFragment.viewModel.onAction(
                productGroupDetailsFragment,
                ProductsUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * Sends the shared cart request as ListProductsUiAction through the list products view model.
 */
val InvokeAddProductToCartListProducts =
    { listProductsFragment: ListProductsFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            listProductsFragment.viewModel.onAction(
                listProductsFragment,
                ListProductsUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * Sends the shared cart request as NotifyMeProductsUiAction through the notify-me view model.
 */
val InvokeAddProductToCartNotifyMeProducts =
    { notifyMeProductsFragment: NotifyMeProductsFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            notifyMeProductsFragment.viewModel.onAction(
                notifyMeProductsFragment,
                NotifyMeProductsUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * The favorites screen reuses ProductsUiAction, so its view model's action type must accept that
 * action and not one of its own.
 */
val InvokeAddProductToCartFavoriteProducts =
    { favoriteProductsFragment: FavoriteProductsFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            favoriteProductsFragment.viewModel.onAction(
                favoriteProductsFragment,
                ProductsUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * Sends the shared cart request as OffersUiAction through the offers view model.
 */
val InvokeAddProductToCartOffers =
    { offersFragment: OffersFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            offersFragment.viewModel.onAction(
                offersFragment,
                OffersUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * The recommended products screen reuses ProductGroupUiAction, so its view model must accept the
 * product group action type.
 */
val InvokeAddProductToCartRecommendedProducts =
    { recommendedProductsFragment: RecommendedProductsFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            recommendedProductsFragment.viewModel.onAction(
                recommendedProductsFragment,
                ProductGroupUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * Despite its name, this callback is bound to the brand details fragment and sends
 * BrandDetailsUiAction with the shared cart request.
 */
val InvokeAddProductToCartProductDetails =
    { brandsDetailsFragment: BrandsDetailsFragment, item: ProductUIModel ->
        { scaleValue: ScaleGroupsUIModel.ScaleValueResponse ->
            brandsDetailsFragment.viewModel.onAction(
                brandsDetailsFragment,
                BrandDetailsUiAction.AddProductToCart(
                    AddToCartRequest(
                        item.id,
                        item.originPricesId,
                        item.productDiscountsId,
                        scaleValue.value,
                        false,
                        item.isFavorite,
                        item.isAddedToList,
                        item.name.toString(),
                        (item.productDiscountsPrice.takeUnless { it.isNullOrEmpty() }
                            ?: item.originPricesPrice).toString()
                    )
                )
            )
        }
    }

/**
 * Calls editOrderProducts directly with the order id from the fragment args, the chosen quantity
 * and the whole product, and skips onAction entirely.
 */
val editOrderAction = { editOrderProductsFragment: EditOrderProductsFragment,item: ProductUIModel ->
        { s: ScaleGroupsUIModel.ScaleValueResponse ->
            editOrderProductsFragment.viewModel.editOrderProducts(
                editOrderProductsFragment.args.orderId,
                s.value,
                item
            )
        }
    }

/**
 * Checking an address asks the view model to make it the default, while unchecking only changes
 * the adapter's copy and sends no action.
 */
val onAddressChecked = { addressesFragment: AddressesFragment, addressItem: AddressResponseUiModel ->
        { isChecked: Boolean ->
            if (!isChecked) {
                // Matches by id because addressItem may not be the same object as the one held in
                // the adapter's current list.
                val foundAddress = addressesFragment.addressesAdapter.currentList.find { address ->
                    address.id == addressItem.id
                }
                // The matched item is changed in place, and no new list is submitted. If no id
                // matches, nothing is changed, but the rebind below still runs.
                foundAddress?.isDefault = false
                // An in-place change is not seen by list diffing, so every row is rebound to show
                // the cleared default.
                addressesFragment.addressesAdapter.notifyDataSetChanged()
            } else {
                // A copy with isDefault set to true is sent, which leaves the bound addressItem
                // itself unchanged.
                addressesFragment.viewModel.onAction(
                    addressesFragment,
                    AddressUiAction.UpdateAddress(
                        addressModel = addressItem.copy(isDefault = true)
                    )
                )
            }
        }
    }

// The input passed to the inner lambda is ignored; the captured host is saved.
val saveAppHostAction = { onAction: (AppConfigUiAction) -> Unit, host: String ->
        { _: String ->
            onAction(AppConfigUiAction.SaveAppHostUi(host))
        }
    }

/**
 * The outer lambda fixes the product's image list, and the inner lambda receives the tapped index,
 * so the viewer opens at that image.
 */
val openImageViewerAction = { productDetailsFragment: ProductDetailsFragment,
                              imagesList: ArrayList<ImageListResponseUiModel>
        ->
        { selectedImagePosition: Int ->
            productDetailsFragment.navigator.navigateWithAnimation(
                R.id.imageViewerDialogFragment,
                args = bundleOf(
                    "PRODUCT_DETAILS_IMAGES" to imagesList.toTypedArray(),
                    "selected_position" to selectedImagePosition,
                )
            )
        }
    }

/**
 * Returns a state reducer. The product list is taken from viewModel.state and not from the state
 * passed in, while every other field comes from the passed-in state. Each product's cart quantity
 * and favorite and list flags are then overlaid from the cache for the given terminal.
 */
val updateImageUrlAction = { viewModel: ProductsSearchViewModel, terminal: String ->
        { state: ProductSearchUiState ->
            state.copy(
                productsModel = viewModel.state.productsModel.map {
                    // For a product in the cache, each field is read from its cache entry, and a
                    // null field falls back to 0.0 or false. For example, an entry for id 7 with
                    // quantity 2.0, isFavorite true and addToList null gives 2.0, true and false.
                    // The cache lookup is repeated for each field and not held in a local.
                    if (viewModel.getCachedProductsUseCase(terminal).containsKey(it.id)) {
                        it.copy(
                            cartProductQuantity = viewModel.getCachedProductsUseCase(terminal)[it.id]?.quantity
                                ?: 0.0,
                            isFavorite = viewModel.getCachedProductsUseCase(terminal)[it.id]?.isFavorite
                                ?: false,
                            isAddedToList = viewModel.getCachedProductsUseCase(terminal)[it.id]?.addToList
                                ?: false
                        )
                    } else {
                        // A product missing from the cache gets its quantity reset to 0.0 but
                        // keeps its favorite and list flags.
                        it.copy(cartProductQuantity = 0.0)
                    }
                }
            )
        }
    }

// Clears the loading flag and hands the loaded bitmap, if any, to the callback.
val onImageSuccessAction = { isLoading: MutableState<Boolean>, onBitmapLoaded: ((Bitmap) -> Unit)? ->
        { successState: AsyncImagePainter.State.Success ->
            isLoading.value = false
            // The loading flag is cleared even when no callback is given. A drawable that is not a
            // BitmapDrawable is skipped without calling back.
            if (onBitmapLoaded != null) {
                (successState.result.drawable as? BitmapDrawable)?.bitmap?.let { onBitmapLoaded(it) }
            }
        }
    }
