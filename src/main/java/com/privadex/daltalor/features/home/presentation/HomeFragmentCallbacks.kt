/*
 * Builds the callbacks that HomeFragment hands to its view model, dialogs, adapters and location
 * helpers: a few top-level functions return ready-made lambdas, and HomeFragmentCallbacks is a
 * single `(Any?) -> Unit` whose behaviour is chosen by the integer classId given at construction.
 * Each branch casts the incoming value to the one type it expects and then updates the view model,
 * the binding, the adapter or navigation. Several branches create further instances with other
 * ids, which forms chains: an address result can start a permission check (id 16, handled by the
 * else branch), which fetches the last location (id 15), which may open the set-address screen.
 * State is shared through the fragment's view model, for example defaultLocation, which is written
 * by defaultLocationCallback and read when the distance is measured.
 */
package com.privadex.daltalor.features.home.presentation

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.moengage.core.disableSdk
import com.moengage.core.enableSdk
import com.privadex.daltalor.features.lists.models.ListsUIModel
import android.location.Location
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.privadex.daltalor.R
import com.privadex.daltalor.features.home.presentation.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.home.presentation.privacy_policy_dialog.PrivacyPolicyDialog
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.presentation.AppVersionUiModel
import com.privadex.daltalor.utils.extensions.checkPermissions
import com.privadex.daltalor.utils.extensions.forceUpdateDialog
import com.privadex.daltalor.utils.extensions.getLastLocation
import com.daltalor.design.utils.extensions.setViewContent
import com.daltalor.network.error.extractErrorMessage
import es.dmoral.toasty.Toasty
import timber.log.Timber

// Stores the default map location given as latitude and longitude strings.
fun defaultLocationCallback(viewModel: HomeViewModel): (String, String) -> Unit =
    { lat: String, lng: String ->
        viewModel.defaultLocation = LatLng(lat.toDouble(), lng.toDouble())
    }

// Reports the privacy policy choice and turns the MoEngage SDK on or off accordingly.
fun approvedPrivacyPolicy(fragment: HomeFragment): (Boolean, Boolean) -> Unit =
    { policyApproved: Boolean, trackingAllowed: Boolean ->
        fragment.viewModel.onAction(
                fragment,
                HomeUiAction.ApprovedPrivacyPolicy(policyApproved, trackingAllowed)
        )
        val context = fragment.requireContext()
        if (trackingAllowed) {
            // The choice is first forwarded to the view model as an action, and only then is the
            // SDK switched on or off, so the tracking flag alone decides which of the two calls
            // runs.
            enableSdk(context)
        } else {
            disableSdk(context)
        }
    }

// Marks the product as added to a list and caches its current state.
fun listSelectionResultListener(fragment: HomeFragment): (String, Bundle) -> Unit =
    { _: String, res: Bundle ->
        val productId = res.getInt("product_id")
        val selectedList = res.getParcelableArrayList<ListsUIModel>("selected_lists")?.firstOrNull { it.isAdd }
        val clickedProduct =
                fragment.viewModel.state.pageBanners.flatMap { it.bannersListResponseUIModel.orEmpty().flatMap { it.productResponseUIModelList.orEmpty() } }
                    .firstOrNull { it.id == productId }
        if (clickedProduct != null) {
            // The product is found by flattening every banner's product lists and taking the first
            // one whose id matches; if none matches, nothing happens. A missing "product_id" reads
            // as 0, and the list flag is true only when "selected_lists" holds at least one entry
            // with isAdd set.
            fragment.homeAdapter.addProductToList(clickedProduct.id, selectedList != null)
            // The current cart quantity and favourite flag are sent along with the new list flag,
            // so the cached entry keeps all three values together.
            fragment.viewModel.onAction(
                    fragment,
                    HomeUiAction.CacheProduct(
                            clickedProduct.id,
                            clickedProduct.cartProductQuantity,
                            clickedProduct.isFavorite,
                            selectedList != null
                    )
            )
        }
    }

/**
 * Returns a fragment-result listener that shows surveySubmittedDialog only when the bundle carries
 * "is_survey_submitted" as true; if the key is absent it reads as false and nothing is shown.
 */
fun surveySubmittedResultListener(fragment: HomeFragment): (String, Bundle) -> Unit =
    { _: String, bundle: Bundle ->
        if (bundle.getBoolean("is_survey_submitted", false)) {
            fragment.surveySubmittedDialog.show()
        }
    }

// Callbacks used by HomeFragment; the behaviour is selected by classId.
class HomeFragmentCallbacks(
    private val fragment: HomeFragment,
    private val classId: Int
) : (Any?) -> Unit {
    /**
     * Each branch casts p1 without checking it first, so passing a value of the wrong type, or
     * null where a non-null type is cast, throws ClassCastException or NullPointerException.
     */
    override fun invoke(p1: Any?) {
        // Ids 0 to 15 have their own branches; any other id, including 16 as created below, falls
        // through to the else branch.
        when (classId) {
            0 -> {
                fragment.viewModel.setLoading(p1 as Boolean)
            }

            1 -> {
                val areaSetAddress = p1 as AddressResponseUiModel
                Timber.e("address===" + fragment.viewModel.getDefaultAddressNote())
                fragment.binding?.tvAddress?.text = areaSetAddress.note
                areaSetAddress.storeId?.let {
                    fragment.viewModel.setStoreId(it)
                }
                areaSetAddress.cityId?.let {
                    fragment.viewModel.setCityId(it)
                }

                areaSetAddress.title?.let {
                    fragment.viewModel.saveDefaultAddress(it)
                }
                areaSetAddress.note?.let {
                    fragment.viewModel.saveDefaultAddressNote(it)
                }
                areaSetAddress.inRegion?.let {
                    fragment.viewModel.storeInRegion(it)
                }
                // The banner shows when the address is explicitly out of region (a null inRegion
                // does not count), or when notify-me is set and the user has not been notified
                // with a valid address. For example, inRegion null, isNotifyMe true and
                // getIsNotifyUserWithValidAddress false makes it visible.
                fragment.binding?.tvAddressNotInRegion?.isVisible =
                    (areaSetAddress.inRegion == false
                            || (fragment.viewModel.isNotifyMe()
                            && !fragment.viewModel.getIsNotifyUserWithValidAddress()))
                // The sheet flag is reset right after the permission check starts, so a later
                // address result does not start the check again.
                if (fragment.viewModel.state.showDeliveryAddressSheet) {
                    // Id 16 routes the permission result into the else branch, which reads the GPS
                    // flag.
                    fragment.checkPermissions(
                        HomeFragmentCallbacks(fragment, 16)
                    )

                    fragment.viewModel.updateState {
                        it.copy(
                            showDeliveryAddressSheet = false
                        )
                    }
                }
            }

            2 -> {
                // update app logic
                val appVersion = p1 as AppVersionUiModel
                // The dialog opens only while the stored "opened" flag is false and the reported
                // version is above 386; for example, version 387 with the flag false shows it. The
                // id 14 callback stores the flag, so the dialog does not open again.
                if (!fragment.viewModel.getIsUpdateDialogOpened() && appVersion.version > 386) {
                    Timber.d("isUpdateDialogOpened ${fragment.viewModel.getIsUpdateDialogOpened()}")
                    fragment.activity?.let {
                        it.forceUpdateDialog(
                            appVersion.isMandatory,
                            HomeFragmentCallbacks(fragment, 14)
                        )
                    }
                }
            }

            3 -> {
                fragment.mainActivity?.showCartItemsCount(p1 as Int)
            }

            4 -> {
                val showPrivacyAndOffers = p1 as Boolean
                fragment.binding?.privacyAndOffersComposeView?.isVisible = showPrivacyAndOffers
                if (showPrivacyAndOffers) {
                    // The dialog's own callback reports the choice, hides the dialog, records it
                    // as shown and then reloads the home data, so the home content loads only
                    // after the user answers.
                    fragment.binding?.privacyAndOffersComposeView?.setViewContent {
                        PrivacyPolicyDialog(
                            toPrivacyPolicy = { HomeFragmentActions(fragment, 1)() },
                            toTermsAndConditions = { HomeFragmentActions(fragment, 2)() },
                        ) { policyApproved, trackingAllowed ->
                            approvedPrivacyPolicy(fragment)(policyApproved, trackingAllowed)
                            fragment.viewModel.setShowPrivacyAndOffersComposeDialog(false)
                            fragment.viewModel.setPrivacyAndOffersDialogShown(true)
                            fragment.viewModel.onAction(
                                fragment,
                                HomeUiAction.LoadHomeUiData)
                        }
                    }
                } else {
                    // Setting empty content clears the dialog composable when it is hidden.
                    fragment.binding?.privacyAndOffersComposeView?.setViewContent {
                    }
                }
            }

            5 -> {
                // The list cast is unchecked; a mutable copy is what gets submitted to the
                // adapter.
                val homeUiComponents = p1 as List<PageBannerResponseUIModel>
                fragment.homeAdapter.submitList(homeUiComponents.toMutableList())
                fragment.homeAdapter.scaleGroupsList = fragment.viewModel.getScalesGroups()
                // Ends any pull-to-refresh spinner once new content arrives and marks the screen
                // as loaded.
                fragment.binding?.childLayout?.swipeToRefresh?.isRefreshing = false
                fragment.viewModel.getScalesGroup()
                fragment.viewModel.isLoaded = true
            }

            6 -> {
                when (val uiEffect = p1 as HomeUiEffect) {
                    is HomeUiEffect.ShowError -> {
                        // extractErrorMessage needs a Context receiver, which the with block
                        // supplies.
                        fragment.showError(with(fragment.requireContext()) { uiEffect.error.extractErrorMessage() })
                    }

                    is HomeUiEffect.AddressUiSaved -> {
                        // The address text comes from the note stored in the view model, not from
                        // the effect itself.
                        fragment.binding?.tvAddress?.text =
                            fragment.viewModel.getDefaultAddressNote()
                        fragment.binding?.tvAddressNotInRegion?.isVisible =
                            uiEffect.savedAddress.isOutsideRegion()
                        fragment.mainActivity?.hideErrorViews()
                        // Only when the address is in region and some items are out of stock is
                        // the dialog shown; its id 13 callback opens the cart tab.
                        if (uiEffect.savedAddress.inRegionAndOutStockItemsNotEmpty()) {
                            fragment.mainActivity?.showOutOfStockProductsDialog(
                                HomeFragmentCallbacks(fragment, 13)
                            )
                        }
                    }

                    is HomeUiEffect.ProductAddedToFavourites -> {
                        fragment.homeAdapter.makeProductFavorite(uiEffect.productId, true)
                    }

                    is HomeUiEffect.ProductRemovedFromFavourites -> {
                        fragment.homeAdapter.makeProductFavorite(uiEffect.productId, false)
                    }

                    is HomeUiEffect.AddProductFailed -> {
                        // Toasty.error gets the string resource formatted with the effect's args;
                        // the final false turns off the toast icon.
                        Toasty.error(
                            fragment.requireContext(),
                            String.format(
                                fragment.getString(uiEffect.resId),
                                uiEffect.args
                            ),
                            Toast.LENGTH_SHORT,
                            false
                        ).show()
                    }

                    is HomeUiEffect.AddToCartModel -> {
                        fragment.homeAdapter.addProductToCart(uiEffect.productId, uiEffect.quantity)
                        // The fly-to-cart animation runs only when firstTime is set and a copied
                        // image exists, and that view is cast to ImageView.
                        if (fragment.firstTime) {
                            fragment.copyProductImage?.let {
                                fragment.mainActivity?.flyProductToCart(it as ImageView)
                            }
                        }
                    }

                    is HomeUiEffect.LoginRequired -> {
                        fragment.openIntroActivity(uiEffect.navDestinationKey)
                    }

                    is HomeUiEffect.ShowSurvey -> {
                        // The isShowing check stops a second show call on a dialog that is already
                        // open.
                        if (!fragment.startSurveyDialog.isShowing) {
                            fragment.startSurveyDialog.show()
                        }
                    }

                }
            }

            7 -> {
                val productUIModel = p1 as ProductUIModel
                // The product's current isFavorite decides the direction: true removes and false
                // adds. Both actions also carry the cart quantity and list flag, so those values
                // stay intact.
                if (productUIModel.isFavorite) {
                    fragment.viewModel.onAction(
                        fragment,
                        HomeUiAction.RemoveProductFromFavorites(
                            productId = productUIModel.id,
                            cartProductQuantity = productUIModel.cartProductQuantity,
                            isAdd = productUIModel.isAddedToList,
                        )
                    )
                } else {
                    fragment.viewModel.onAction(
                        fragment,
                            HomeUiAction.AddProductToFavorite(
                                productId = productUIModel.id,
                                cartProductQuantity = productUIModel.cartProductQuantity,
                                isAdd = productUIModel.isAddedToList,
                            )
                    )
                }
            }

            8 -> {
                val product = p1 as ProductUIModel
                fragment.mainActivity?.openProductDetailsScreen(product.id, "")
            }

            9 -> {
                val categoryId = p1 as Int
                // The category id is passed on as a string.
                fragment.mainActivity?.openCategoryProductsFragment(categoryId.toString(), "")
            }

            10 -> {
                val banner = p1 as PageBannerResponseUIModel
                val bundle = Bundle()
                // Only "en" picks the English title; any other language value picks titleAr.
                if (fragment.viewModel.getSyncedLanguageUseCase() == "en") {
                    bundle.putString("banner_title", banner.areaResponseUIModel?.titleEn)
                } else {
                    bundle.putString("banner_title", banner.areaResponseUIModel?.titleAr)
                }
                // The "recommended-products" slug goes to the featured products screen with the
                // title bundle. Every other banner goes to the product group screen through the
                // activity's navigator, carrying the whole banner as a parcelable, so the title
                // bundle is passed only on the first path.
                if (banner.areaResponseUIModel?.slug == "recommended-products") {
                    fragment.navigator.navigateWithAnimation(
                        R.id.action_homeFragment_to_featuredProductsFragment,
                        bundle
                    )
                } else {
                    fragment.mainActivity?.let {
                        val args = Bundle().apply {
                            putParcelable("product_group_banner_model", banner)
                        }
                        it.navigator.navigateWithAnimation(
                            R.id.action_global_productGroupFragment,
                            args
                        )
                    }
                }
            }

            11 -> {
                val productUIModel = p1 as ProductUIModel
                fragment.viewModel.onAction(
                    fragment,
                        HomeUiAction.AddProductToList(
                            product = productUIModel,
                        )
                )
            }

            12 -> {
                val isSuccess = p1 as Boolean
                // Home data is reloaded only when the result reports success.
                if (isSuccess) fragment.viewModel
                        .onAction(fragment, HomeUiAction.LoadHomeUiData)
            }

            13 -> {
                fragment.mainActivity?.navigateToScreensInBottomNavigationView(R.id.cartFragment)
            }

            14 -> {
                // Stores that the update dialog has been opened, which the check in branch 2
                // reads.
                fragment.viewModel.saveIsUpdateDialogOpened(true)
            }

            15 -> {

                // A null location ends this branch without doing anything.
                val loc = p1 as Location?
                loc?.let {location->
                    val locationA = Location("locationA")
                    locationA.latitude = location.latitude
                    locationA.longitude = location.longitude

                    val locationB = Location("locationB")
                    // When no default location is set, the coordinates 0.0, 0.0 are used instead.
                    locationB.latitude = fragment.viewModel.defaultLocation?.latitude ?: 0.0
                    locationB.longitude = fragment.viewModel.defaultLocation?.longitude ?: 0.0
                    // distanceTo returns metres, and dividing by 1000 gives kilometres. For
                    // example, 1500 m gives 1.5 and opens the set-address screen, while 800 m
                    // gives 0.8 and stays on home.
                    val distance = locationA.distanceTo(locationB)
                    Timber.d("distance===${(distance)}")
                    val distanceVal = distance / 1000
                    Timber.d("distance_address_lat = ${fragment.viewModel.defaultLocation?.latitude}")
                    Timber.d("distance_address_lng = ${fragment.viewModel.defaultLocation?.longitude}")
                    Timber.d("distance_location_lat = ${location.latitude}")
                    Timber.d("distance_location_lng = ${location.longitude}")
                    Timber.d("distance_km = $distanceVal")
                    if (distanceVal >= 1) {
                        fragment.navigator.navigateToDirection(
                            ActionOnlyNavDirections(R.id.action_global_setAddressFragment),
                            null
                        )
                    }
                }
            }

            else -> {
                // Reached for id 16, the permission result; p1 tells whether GPS is already
                // enabled.
                val checkIsGpsEnabled = p1 as Boolean
                if (checkIsGpsEnabled) {
                    // With GPS on, the last location is passed to the id 15 branch for the
                    // distance check.
                    fragment.getLastLocation(HomeFragmentCallbacks(fragment, 15))
                } else {
                    fragment.activity?.let {
                        // With GPS off, a high-accuracy location settings check is built and sent
                        // through the settings client, and any failure is handed to
                        // fragment.onFailure.
                        val mLocationRequest = LocationRequest.create()
                        mLocationRequest.apply {
                            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        }

                        val builder = LocationSettingsRequest.Builder()
                            .addLocationRequest(mLocationRequest)

                        val settingsClient = LocationServices.getSettingsClient(it)
                        val task = settingsClient.checkLocationSettings(builder.build())
                        task.addOnSuccessListener { response ->
                            val states = response.locationSettingsStates
                        }
                        task.addOnFailureListener { e ->
                            fragment.onFailure(e)
                        }
                    }
                }
            }
        }
    }

}
