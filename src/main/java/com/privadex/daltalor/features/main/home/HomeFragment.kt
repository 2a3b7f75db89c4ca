/*
 * Drives the home screen. On view creation it loads the home sections or restores them from cache,
 * wires the controls and the recycler's banner-view tracking, then subscribes to LiveData from the
 * home, product-action, splash and activity-shared view models. Results come back through the
 * handle* methods, which update the adapter, the address bar and the dialogs. Product taps go out
 * through callProductApi to the product-action view model and return as add-to-cart, favorite or
 * error results. The default delivery address from the address list is kept in defaultLocation and
 * compared with the device's last location, and the user is offered an address change when the two
 * are at least 1 km apart.
 */
package com.privadex.daltalor.features.main.home

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.data.network.networkfactory.NetworkFactory
import com.privadex.daltalor.databinding.DialogSurveyQuestionBinding
import com.privadex.daltalor.databinding.DialogSurveySubmittedBinding
import com.privadex.daltalor.databinding.FragmentHomeBinding
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.intro.splash.AppVersionResponse
import com.privadex.daltalor.features.intro.splash.SplashViewModel
import com.privadex.daltalor.features.location.accesslocation.models.SetAddressResponseUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.account.model.LegalSections
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.home.adapters.HomeAdapter
import com.privadex.daltalor.features.main.home.models.DeliveryAddressesUI
import com.privadex.daltalor.features.main.home.models.OrderTypeData
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.main.home.privacy_policy_dialog.PrivacyPolicyDialog
import com.privadex.daltalor.features.main.home.sheets.DeliveryAddressSheet
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.utils.NavigatorConstantsObject
import com.privadex.daltalor.utils.extensions.checkPermissions
import com.privadex.daltalor.utils.extensions.forceUpdateDialog
import com.privadex.daltalor.utils.extensions.getLastLocation
import com.daltalor.design.utils.extensions.setViewContent
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.ArrayList
import kotlin.math.abs

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {
    /**
     * Coordinates of the default delivery address, set by handleDeliveryAddressListResult. While
     * it is still null, calculateDistance measures against latitude 0.0, longitude 0.0.
     */
    private var defaultLocation: LatLng? = null
    /**
     * Koin provides homeViewModel, productMainActionsViewModel and splashViewModel scoped to this
     * fragment. mainViewModel is shared with the host activity.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()
    private val splashViewModel: SplashViewModel by viewModel()
    /**
     * Shared with the activity, so its banner-view list, address flags and cart counts outlive
     * this fragment's view and are visible to other screens.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Both survey dialogs are built on first use by their getters and reset to null in
     * onDestroyView, so the next view builds new instances.
     */
    private var startSurveyDialog: AlertDialog? = null
    private var surveySubmittedDialog: AlertDialog? = null

    /**
     * Receives the result of the system location-settings prompt launched by
     * handleLocationFailure. A distance check is scheduled only when the user accepts and the GPS
     * provider then reports as enabled.
     */
    private val gpsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                Timber.d("Yes_Robin")
                // Posts calculateDistance to the main looper with a 10000 ms delay rather than
                // running it at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    calculateDistance()
                    Timber.d("after_5_sec")
                }, 10000)
            }
        }
    }

    /**
     * Wires the barcode, search, address and refresh controls once per view. It is called from
     * onViewCreated after fetchData.
     */
    private fun addListenerToViews() {
        binding.apply {
            btBarCodeSearch.setOnClickListener {
                navigateWithAnimation(R.id.action_homeFragment_to_barcodeScannerFragment)
            }

            toolbarHome.ivSearch.setOnClickListener {
                (activity as? MainActivity)?.openProductSearchScreen()
            }

            viewLocation.setOnClickListener {
                changeAddressDialog()
            }

            // Pull-to-refresh cancels and drops the adapter's flash timer before refetching.
            // handleHomeResponseResult turns the spinner off again when the new sections arrive.
            childLayout.swipeToRefresh.setOnRefreshListener {
                homeAdapter.flashTimer?.cancel()
                homeAdapter.flashTimer = null
                homeViewModel.refresh()
                binding.childLayout.swipeToRefresh.isRefreshing = true
            }

            tvSearch.setOnClickListener {
                (activity as? MainActivity)?.openProductSearchScreen()
            }

            // Shows the toolbar search icon only when the app bar is fully collapsed. With
            // totalScrollRange 300, an offset of -300 gives 300 - 300 = 0 and shows the icon,
            // while an offset of -120 gives -180 and hides it.
            appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                toolbarHome.ivSearch.visibility =
                    if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Reads the last known location through getLastLocation and measures its distance to
     * defaultLocation. At 1 km or more the address-change dialog opens. Permission is not checked
     * here, so callers run it after permission is granted or after GPS has been switched on. A
     * null location does nothing.
     */
    @SuppressLint("MissingPermission")
    private fun calculateDistance() {
        getLastLocation { locationA ->
            if (locationA != null) {
                val userLocation = Location("locationA")
                userLocation.latitude = locationA.latitude
                userLocation.longitude = locationA.longitude

                // Get the location you want to measure the distance to
                val locationB = Location("locationB")
                // With no default address loaded yet, the target stays at latitude 0.0 and
                // longitude 0.0.
                locationB.latitude = defaultLocation?.latitude ?: 0.0
                locationB.longitude = defaultLocation?.longitude ?: 0.0

                // Calculate the distance in meters
                val distanceInMeters = userLocation.distanceTo(locationB)
                Timber.d("distance===$distanceInMeters")

                // Convert the distance to kilometers
                val distanceInKilometers = distanceInMeters / 1000
                Timber.d("distance_km===${defaultLocation?.latitude}")
                Timber.d("distance_km===${defaultLocation?.longitude}")
                Timber.d("distance_km===${locationA.latitude}")
                Timber.d("distance_km===${locationA.longitude}")
                Timber.d("distance_km===$distanceInKilometers")

                // distanceTo returns meters, so 1500 m becomes 1.5 km and opens the dialog, while
                // 999 m gives 0.999 and does nothing.
                if (distanceInKilometers >= 1.0f) {
                   changeAddressDialog()
                }

            }
        }
    }

    /**
     * Sends a cart update for a tapped product. Products whose scaleGroupId is 0 use the adapter's
     * quantity as given. Other products use the first value of their scale group on a first add,
     * and otherwise open WeightableProductSheet so the user picks a value. In every branch the
     * price sent is the discount price when it is non-empty, otherwise the original price.
     */
    private fun callProductApi(product: ProductUIModel, quantity: Double, firstTime: Boolean) {
        // Zero scaleGroupId takes the plain quantity path; a null id or origin price id is sent as
        // 0.
        if (product.scaleGroupId == 0) {
            productMainActionsViewModel.addProductToCart(
                AddToCartParameter(
                    product.id ?: 0,
                    product.originPricesId ?: 0,
                    product.productDiscountsId,
                    quantity ?: 0.0, false,
                    product.isFavorite, product.isAddedToList,
                    productName = product.name.toString(),
                    productPrice = if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice.toString()
                    else product.productDiscountsPrice.toString()
                )
            )
        } else {
            // On a first add, the quantity comes from the first value of the matching group in
            // homeViewModel.scalesGroups. A NullPointerException is thrown if no group matches or
            // its list or value is null, and first() throws if the value list is empty.
            if (firstTime) {
                productMainActionsViewModel.addProductToCart(
                    AddToCartParameter(
                        product.id ?: 0,
                        product.originPricesId ?: 0,
                        product.productDiscountsId,
                        homeViewModel.scalesGroups
                            .firstOrNull { it.id == product.scaleGroupId }
                            ?.scaleValuesList?.first()?.value ?: throw NullPointerException(),
                        false,
                        product.isFavorite, product.isAddedToList,
                        productName = product.name.toString(),
                        productPrice = if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice.toString()
                        else product.productDiscountsPrice.toString()
                    )
                )
            } else {
                // Later taps show the sheet seeded with the product's current cart quantity. The
                // cart call runs from the sheet's selection callback, using the chosen item's
                // value.
                WeightableProductSheet(
                    price = product.cartProductQuantity,
                    scaleId = product.scaleGroupId
                ) { selectedItem ->
                    productMainActionsViewModel.addProductToCart(
                        AddToCartParameter(
                            product.id ?: 0,
                            product.originPricesId ?: 0,
                            product.productDiscountsId,
                            selectedItem.value, false,
                            product.isFavorite, product.isAddedToList,
                            productName = product.name.toString(),
                            productPrice = if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice.toString()
                            else product.productDiscountsPrice.toString()

                        )
                    )
                }.show(parentFragmentManager, "ScaleGroupAddressSheet")
            }
        }
    }

    /**
     * Image view and first-add flag of the last tapped product, stored by the setCartProduct
     * callback. handleAddToCartResult reads them so that only a first add plays the fly-to-cart
     * animation.
     */
    private var copyProductImage: View? = null
    private var firstTime = false

    /**
     * Copy of the last submitted home sections. The scroll listener indexes it by adapter position
     * to find which banner areas are on screen.
     */
    private var pageBannerResponseUIModelList: MutableList<PageBannerResponseUIModel> = mutableListOf()

    /**
     * Built once per fragment instance, using the language current at first access.
     * clearHomeAdapterInstance detaches it from the recycler, but the same instance is attached
     * again if the view is recreated.
     */
    private val homeAdapter: HomeAdapter by lazy {
        HomeAdapter(homeViewModel.currentLanguage, "home_page")
    }

    /**
     * Opens the activity's address dialog. When its callback passes true, DeliveryAddressSheet is
     * shown, and a saved address is handled by handleSelectedAddress.
     */
    private fun changeAddressDialog() {
        (activity as? MainActivity)?.changeAddressDialog { showSelectAddressToStartShoppingSheet ->
            if (showSelectAddressToStartShoppingSheet) {
                DeliveryAddressSheet(onAddressSaved = {
                    this.handleSelectedAddress(it)
                }).show(parentFragmentManager, DeliveryAddressSheet::class.java.simpleName)
            }
        }
    }

    /**
     * Applies a newly chosen address. It shows the stored address note, flags an out-of-region
     * address and refreshes the cart count. For an in-region address with unavailable items, it
     * moves those items into mainViewModel, removes them from the cached cart and offers a jump to
     * the cart tab. Finally it passes the store's on-demand settings to homeViewModel and flags
     * the update on the shared view model.
     */
    private fun handleSelectedAddress(selectedAddress: SetAddressResponseUIModel) {
        binding.tvAddress.text = homeViewModel.defaultAddressNote

        // Only an explicit false shows the warning; a null inRegion hides it, as true does.
        binding.tvAddressNotInRegion.isVisible = selectedAddress.inRegion == false

        mainViewModel.getTotalItemsCount()

        if (selectedAddress.inRegion == true) {
            var outStockItemsList = selectedAddress.outStockItemsList

            if (outStockItemsList.isNotEmpty()) {
                mainViewModel.setOutStockItemsList(outStockItemsList.toMutableList())
                mainViewModel.removeOutOfStockFromCash()
                (activity as? MainActivity)?.showOutOfStockProductsDialog {
                    (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(R.id.cartFragment)
                }
            }
        }

        // A null isStoreOnDemand is passed as false; sla and the on-demand window are passed as
        // received.
        homeViewModel.addressUpdated(
            selectedAddress.isStoreOnDemand ?: false,
            selectedAddress.sla,
            selectedAddress.onDemandFrom,
            selectedAddress.onDemandTo)
        mainViewModel.setAddressUpdate(true)
    }

    /**
     * With location permission it measures the distance at once. Without permission, it checks the
     * device settings against a high-accuracy request. On failure, handleLocationFailure may open
     * the system prompt, whose answer returns through gpsResultLauncher.
     */
    private fun detectUserWhenChangeLocation() {
        checkPermissions { isGranted ->
            if (isGranted) {
                calculateDistance()
            } else {
                activity?.let {
                    val locationRequest: LocationRequest = LocationRequest.create().apply {
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    }
                    val builder: LocationSettingsRequest.Builder =
                        LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest)

                    val client: SettingsClient = LocationServices.getSettingsClient(it)
                    val task: Task<LocationSettingsResponse> =
                        client.checkLocationSettings(builder.build())

                    task.addOnSuccessListener {
                        // location services are enabled, no need to do anything
                    }

                    task.addOnFailureListener { exception ->
                        handleLocationFailure(exception)
                    }
                }
            }
        }
    }

    /**
     * Only a ResolvableApiException carries a resolution intent, so other failures end here with
     * no prompt. A SendIntentException while launching is swallowed the same way.
     */
    private fun handleLocationFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                val intentSenderRequest =
                    IntentSenderRequest.Builder(exception.resolution.intentSender)
                        .build()
                gpsResultLauncher.launch(intentSenderRequest)

            } catch (sendEx: IntentSender.SendIntentException) {
                // ignore here
            }
        }
    }

    /**
     * Loads or restores the home content. The cart count and the delivery address list are
     * refreshed on every call, whichever branch runs.
     */
    private fun fetchData() {
        // On a first load it fetches home data and runs the activity's pending notification
        // navigation at most once per view model.
        if (homeViewModel.isLoaded.not()) {
            homeViewModel.getHomeData()
            // Handle a pending notification navigation only once
            if (!homeViewModel.isBundleDataHandledFromNotification) {
                (activity as? MainActivity)?.handleNotificationNavigation()
                homeViewModel.isBundleDataHandledFromNotification = true
            }
        } else {
            // On later views it reuses homeViewModel.cachedProducts when the network is up.
            // Offline, it shows the exception layout and clears isLoaded, so the next fetchData
            // runs the full load again.
            if (NetworkFactory(requireContext()).isNetworkConnected) {
                (activity as? MainActivity)?.showExceptionLayout(false)
                homeAdapter.refreshProductsFromLocal(homeViewModel.cachedProducts)
            } else {
                (activity as? MainActivity)?.showExceptionLayout(true)
                homeViewModel.isLoaded = false
            }
        }
        mainViewModel.getTotalItemsCount()
        homeViewModel.getDeliveryAddressList()
    }

    private fun fillViewWithData() {
        binding.toolbarHome.ivLogo.visibility = View.VISIBLE

        // The out-of-region warning shows only for notify-me users whose address is not yet valid.
        if (homeViewModel.isNotifyMe && !homeViewModel.isNotifyMeWithValidAddress) {
            binding.tvAddressNotInRegion.visibility = View.VISIBLE
        } else {
            binding.tvAddressNotInRegion.visibility = View.GONE
        }
    }

    /**
     * Returns the cached dialog or builds and stores one, so repeated calls give the same instance
     * until onDestroyView clears the field.
     */
    private fun getStartSurveyDialog(): AlertDialog? {
        return startSurveyDialog ?: initStartSurveyDialog().also { startSurveyDialog = it }
    }

    private fun getSurveySubmittedDialog(): AlertDialog? {
        return surveySubmittedDialog ?: initSurveySubmittedDialog().also { surveySubmittedDialog = it }
    }

    /**
     * Stops the adapter's timer and pending handler work and detaches it from the RecyclerView,
     * since the adapter instance outlives the view.
     */
    private fun clearHomeAdapterInstance() {
        homeAdapter.flashTimer?.cancel()
        homeAdapter.flashTimer = null
        homeAdapter.apply {
            // Passing null removes every pending callback and message on that handler.
            handler.removeCallbacksAndMessages(null)
            handler.removeMessages(0)
        }
        binding.childLayout.rvHome.adapter = null
    }

    /**
     * Registers the adapter's callbacks. Section and banner taps go to mainViewModel's URI
     * navigation, favorite and cart changes go to productMainActionsViewModel, and product,
     * category and group taps open screens through the activity.
     */
    private fun handleAdapterActions() {
        homeAdapter.apply {
            setSlugSelectedType { selectedType, homepage_area_id, slug, selectedItem, eventName ->
                mainViewModel.handleUriNavigation(slug, selectedType, homepage_area_id, selectedItem)

                // A click event is sent only when the tapped item carries a non-empty event name.
                if (!eventName.isNullOrEmpty()) {
                    homeViewModel.sendClickEvent(listOf(eventName.toString()))
                }
            }

            // Picks remove or add from the product's current flag. The adapter changes only later,
            // when handleFavoriteResult or handleNotFavoriteResult receives the result.
            setFavoriteProduct { product ->
                if (product.isFavorite) {
                    productMainActionsViewModel.removeProductFromFavorites(
                        product.id,
                        product.cartProductQuantity,
                        product.isAddedToList
                    )
                } else {
                    productMainActionsViewModel.addProductToFavorite(
                        product.id,
                        product.cartProductQuantity,
                        product.isAddedToList
                    )
                }
            }
            // The image and flag are stored before the API call, so they are in place when
            // handleAddToCartResult runs for this tap.
            setCartProduct { product, quantity, copyImage, firstTime ->
                this@HomeFragment.copyProductImage = copyImage
                this@HomeFragment.firstTime = firstTime
                callProductApi(product, quantity, firstTime)
            }
            setSelectProduct { product ->
                (activity as? MainActivity)?.openProductDetailsScreen(product.id)
            }
            setSelectMoreInFeaturedCategory {
                (activity as? MainActivity)?.openCategoryProductsFragment(
                    it.toString()
                )
            }
            // The title is titleEn when the language is "en" and titleAr for any other language.
            // Only the "recommended-products" slug navigates within this graph; any other group
            // opens through the activity.
            setSelectMoreInProductGroup {
                val bundle = Bundle()
                bundle.putString(
                    "banner_title",
                    if (homeViewModel.currentLanguage == "en") it.areaResponseUIModel?.titleEn
                    else it.areaResponseUIModel?.titleAr
                )
                if (it.areaResponseUIModel?.slug == "recommended-products") {
                    navigateWithAnimation(
                        R.id.action_homeFragment_to_recommendedProductsFragment,
                        bundle = bundle
                    )
                } else {
                    (activity as? MainActivity)?.openProductGroupDetailsScreen(it)
                }

            }
            // Guests go to the intro flow, at the access-location step when isNotifyMe is set and
            // at login otherwise. Signed-in users get AddProductToListSheet.
            setAddProductToList { product ->
                if (homeViewModel.isGuest) {
                    if (productMainActionsViewModel.isNotifyMe)
                        openIntroActivity("open_access_location")
                    else
                        openIntroActivity("open_login")
                } else {
                    // The product counts as listed when any returned list has isAdd set. That flag
                    // updates both the adapter row and the cached product, together with its cart
                    // quantity and favorite state.
                    AddProductToListSheet(
                        product.id,
                        addToList = { lists ->
                            val isProductAddedToList = lists.firstOrNull { it.isAdd } != null
                            homeAdapter.addProductToList(isAdd = isProductAddedToList, product.id)
                            productMainActionsViewModel.cacheProduct(
                                productId = product.id,
                                productQuantity = product.cartProductQuantity,
                                isFavorite = product.isFavorite,
                                isInList = isProductAddedToList
                            )
                        }, openLists = {
                        }
                    ).show(parentFragmentManager, "AddProductToListSheet")
                }
            }
            // The home data is fetched again only when the adapter passes true.
            setRefreshScreen { refresh ->
                if (refresh) {
                    homeViewModel.getHomeData()
                }
            }
        }
    }

    /**
     * Passes the pair's Int and Double to the adapter. It then plays the fly-to-cart animation
     * only for a first add, using the view stored by setCartProduct, which is cast to ImageView.
     */
    private fun handleAddToCartResult(result: Pair<Int, Double>) {
        homeAdapter.apply {
            addProductToCart(result.first, result.second)
            if (this@HomeFragment.firstTime)
                this@HomeFragment.copyProductImage?.let {
                    (activity as? MainActivity)?.flyProductToCart(it as ImageView)
                }
        }
    }

    private fun handleAddressSavedResult(result: SetAddressResponseUIModel) {
        Timber.e("sssssss" + homeViewModel.isNotifyMe)
        Timber.e("sssssss" + homeViewModel.isNotifyMeWithValidAddress.not())
        // The warning shows for an explicitly out-of-region address, or for a notify-me user
        // without a valid address; a null inRegion counts as in region.
        binding.tvAddressNotInRegion.isVisible = result.inRegion?.not() ?: false ||
                (homeViewModel.isNotifyMe && !homeViewModel.isNotifyMeWithValidAddress)
        // isLoaded becomes true only for an explicit false inRegion, so the next fetchData skips
        // the full load in that case and the full load runs again for true or null.
        homeViewModel.isLoaded = result.inRegion?.not() ?: false
    }

    /**
     * A true value reloads the home sections through reCallApi; false is ignored.
     */
    private fun handleAddressUpdated(result: Boolean) {
        if (result) {
            reCallApi()
        }
    }

    private fun handleAppVersionResult(result: AppVersionResponse) {
        // The force-update dialog opens only if homeViewModel has not recorded one as opened and
        // the reported version is greater than 361. Its callback records that it has now been
        // opened.
        if (homeViewModel.isUpdateDialogOpened.not() && result.version > 361) {
            Timber.d("isUpdateDialogOpened ${homeViewModel.isUpdateDialogOpened}")
            // update is required
            activity?.forceUpdateDialog(result.isMandatory, callback = {
                homeViewModel.setIsUpdateDialogOpened(true)
            })
        }
    }

    /**
     * Uses only the first address marked default; without one nothing changes. Its coordinates
     * feed calculateDistance, and its store, city, title, note and region flag are saved through
     * homeViewModel, each nullable one only when present.
     */
    private fun handleDeliveryAddressListResult(result: DeliveryAddressesUI) {
        result.addressDateList.firstOrNull { it.isDefault == true }?.let {
            defaultLocation = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
            Timber.e("address===" + homeViewModel.defaultAddressNote)
            binding.tvAddress.text = it.note
            it.storeId?.let { it1 -> homeViewModel.saveStoreId(it1) }
            it.cityId?.let { it1 -> homeViewModel.saveCityId(it1) }
            homeViewModel.saveAddressTitle(it.title)
            it.note?.let { it1 -> homeViewModel.saveAddressNote(it1) }

            it.inRegion?.let { it1 -> homeViewModel.saveIsInRegion(it1) }
            binding.tvAddressNotInRegion.isVisible = it.inRegion?.not() ?: false ||
                    (homeViewModel.isNotifyMe && !homeViewModel.isNotifyMeWithValidAddress)
            // The location check runs once per request, because the activity-shared flag is
            // cleared right after it starts.
            if (mainViewModel.showDeliveryAddressSheet) {
                detectUserWhenChangeLocation()
                mainViewModel.showDeliveryAddressSheet = false
            }

        }
    }

    /**
     * Formats the string resource named by the pair's Int with the pair's String as argument. For
     * example, a resource "Max %s" with "5" shows "Max 5".
     */
    private fun handleErrorMessageResult(result: Pair<Int, String>) {
        Toasty.error(
            requireContext(),
            getString(result.first).format(result.second),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    /**
     * A false first value leaves the adapter unchanged; the second value identifies the product to
     * mark.
     */
    private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) {
            homeAdapter.makeProductFavorite(true, result.second)
        }
    }

    /**
     * Keeps a copy of the sections for the scroll listener and submits them to the adapter with
     * the current scale groups. It then stops the refresh spinner, asks for scale groups and marks
     * the data as loaded, so later views reuse the cache.
     */
    private fun handleHomeResponseResult(result: List<PageBannerResponseUIModel>) {
        pageBannerResponseUIModelList.clear()
        pageBannerResponseUIModelList.addAll(result)
        homeAdapter.submitList(result)
        homeAdapter.setScaleGroupsList(homeViewModel.scalesGroups)
        binding.childLayout.swipeToRefresh.isRefreshing = false
        mainViewModel.getScalesGroup()
        homeViewModel.isLoaded = true
    }

    private fun handleLimitOrderResult(message: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.error_limit_order),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    private fun handleLoading(result: Boolean) {
        homeViewModel.setIsLoading(result)
    }

    /**
     * Mirrors handleFavoriteResult, clearing the favorite mark only when the first value is true.
     */
    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) {
            homeAdapter.makeProductFavorite(false, result.second)
        }
    }

    /**
     * Renders the Compose order-type section only when the store supports on-demand ordering, and
     * sends the user's choice to homeViewModel.changeOrderType. When on-demand is off the section
     * gets empty content, and null store data leaves the section as it was.
     */
    private fun handleOnDemandStoreResult(orderTypeData : OrderTypeData) {
        orderTypeData?.let {
            val onDemandStoreData = orderTypeData.onDemandStoreData
            onDemandStoreData?.let {
                if (onDemandStoreData.isStoreOnDemand == true) {
                    binding.orderTypeSection.setViewContent {
                        OrderTypeSectionContent(orderTypeData, onDemandStoreData) { orderType
                            -> homeViewModel.changeOrderType(orderType)
                        }
                    }
                } else {
                    binding.orderTypeSection.setViewContent {
                    }
                }
            }
        }
    }

    private fun handleOutOfStockResult(message: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.error_out_of_stock),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }


    /**
     * Shows the Compose consent dialog when asked and clears its content otherwise. Send passes
     * both consent choices to homeViewModel, and the two links open the legal screen for privacy
     * or for terms.
     */
    fun handlePrivacyAndOffersDialogConsent(isPrivacyPolicyVisible: Boolean) {
        binding.privacyAndOffersComposeView.isVisible = isPrivacyPolicyVisible
        if (isPrivacyPolicyVisible) {
            binding.privacyAndOffersComposeView.setViewContent {
                PrivacyPolicyDialog(
                    onSendClick = { shouldSendNotifications, shouldSendOffers ->
                    homeViewModel.updateUserNotificationConsent(shouldSendNotifications, shouldSendOffers)
                },onPrivacyPolicyClick = {
                     openLegalSectionsScreens(LegalSections.Privacy)
                },onTermsAndConditionsClick = {
                    openLegalSectionsScreens(LegalSections.Terms)
                })
            }
        } else {
            binding.privacyAndOffersComposeView.setViewContent { }
        }
    }

    private fun handleShowSurvey() {
        // Showing only when not already visible keeps repeated showSurvey emissions from stacking
        // calls on the same dialog.
        if (getStartSurveyDialog()?.isShowing?.not() == true) {
            getStartSurveyDialog()?.show()
        }
    }

    private fun handleTotalCartItemsResult(totalCartItems: Int) {
        (activity as? MainActivity)?.showCartItemsCount(totalCartItems)
    }

    /**
     * The dialog is not cancelable, so the user must choose. Start opens the survey screen, and no
     * thanks records the dismissal in homeViewModel; both close the dialog.
     */
    private fun initStartSurveyDialog(): AlertDialog {
        val binding = DialogSurveyQuestionBinding.inflate(LayoutInflater.from(requireContext()))
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setCancelable(false)
            .create().apply {
                binding.btnStartClient.setOnClickListener {
                    navigateWithAnimation(R.id.action_homeFragment_to_startSurveyDialogFragment)
                    dismiss()
                }
                binding.btnNoThanks.setOnClickListener {
                    homeViewModel.dismissSurvey()
                    dismiss()
                }
            }
    }

    private fun initSurveySubmittedDialog(): AlertDialog {
        val binding = DialogSurveySubmittedBinding.inflate(LayoutInflater.from(requireContext()))
        // Holds only the inflated thank-you view and is cancelable, so back closes it.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setCancelable(true)
            .create()
    }

    private fun listenOnFragmentResults() {
        // Shows the thank-you dialog when the survey screen returns is_survey_submitted as true; a
        // missing key counts as false.
        setFragmentResultListener(NavigatorConstantsObject.KEY_SUBMIT_SURVEY_EVENT) { _, bundle ->
            if (bundle.getBoolean("is_survey_submitted", false)) {
                getSurveySubmittedDialog()?.show()
            }
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so it detaches when the view is destroyed and is
     * added again by the next onViewCreated. Current LiveData values are then delivered to the new
     * observers.
     */
    private fun observeOnLiveData() {
        splashViewModel.appVersionObserver.observe(viewLifecycleOwner) {
            handleAppVersionResult(it)
        }
        homeViewModel.deliveryAddressObserver.observe(viewLifecycleOwner) {
            handleDeliveryAddressListResult(it)
        }
        homeViewModel.homeResponseObserver.observe(viewLifecycleOwner) {
            handleHomeResponseResult(it)
        }
        productMainActionsViewModel.loading.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
        productMainActionsViewModel.favoriteObserver.observe(viewLifecycleOwner) {
            handleFavoriteResult(it)
        }
        productMainActionsViewModel.notFavoriteObserver.observe(viewLifecycleOwner) {
            handleNotFavoriteResult(it)
        }
        productMainActionsViewModel.addToCartUIModelObserver.observe(viewLifecycleOwner) {
            handleAddToCartResult(it)
        }
        productMainActionsViewModel.outOfStockObserver.observe(viewLifecycleOwner) {
            handleOutOfStockResult(it)
        }
        productMainActionsViewModel.limitOrderObserver.observe(viewLifecycleOwner) {
            handleLimitOrderResult(it)
        }
        productMainActionsViewModel.totalCartItemsObserver.observe(viewLifecycleOwner) {
            handleTotalCartItemsResult(it)
        }
        homeViewModel.openLoginScreenObserver.observe(viewLifecycleOwner) {
            openLoginScreenResult(it)
        }
        // Both the home and the product-action view models can request the login screen, and both
        // go through openLoginScreenResult.
        productMainActionsViewModel.openLoginScreenObserver.observe(viewLifecycleOwner) {
            openLoginScreenResult(it)
        }
        homeViewModel.addressSavedObserver.observe(viewLifecycleOwner) {
            handleAddressSavedResult(it)
        }
        mainViewModel.addressUpdatedObserver.observe(viewLifecycleOwner) {
            handleAddressUpdated(it)
        }
        productMainActionsViewModel.errorMessagesObserver.observe(viewLifecycleOwner) {
            handleErrorMessageResult(it)
        }
        homeViewModel.showSurvey.observe(viewLifecycleOwner) {
            handleShowSurvey()
        }
        homeViewModel.orderTypeDataObserver.observe(viewLifecycleOwner){
            handleOnDemandStoreResult(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * On true, sends the user to the intro flow, at the access-location step when isNotifyMe is
     * set and at login otherwise; false does nothing.
     */
    private fun openLoginScreenResult(result: Boolean) {
        if (result) {
            if (productMainActionsViewModel.isNotifyMe)
                openIntroActivity("open_access_location")
            else
                openIntroActivity("open_login")

        }
    }

    /**
     * Passes the enum constant's name under legal_section_type, so LegalSections.Privacy travels
     * as "Privacy".
     */
    fun openLegalSectionsScreens(accountOption: LegalSections) {
        val bundle = Bundle()
        bundle.putString("legal_section_type", accountOption.name)
        navigateWithAnimation(R.id.action_homeFragment_to_legalSectionsFragment, bundle)
    }

    /**
     * Attaches the shared adapter and a scroll listener that records each banner area the first
     * time it becomes visible and reports newly seen ones in a batch.
     */
    private fun setUpHomeRecyclerView() {

        // With no item animator, list updates are applied without change animations.
        binding.childLayout.rvHome.itemAnimator = null
        binding.childLayout.rvHome.itemAnimator?.changeDuration = 0

        binding.childLayout.rvHome.adapter = homeAdapter
        // The cast requires the layout to give the recycler a LinearLayoutManager and throws
        // otherwise.
        val layoutManager = binding.childLayout.rvHome.layoutManager as LinearLayoutManager
        binding.childLayout.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Visible positions index pageBannerResponseUIModelList directly, so each adapter
                // position must match the section at the same index.
                if (pageBannerResponseUIModelList.isNotEmpty()) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    val bannerList = ArrayList<String>()
                    for (item in firstVisibleItemPosition..lastVisibleItemPosition) {
                        // mainViewModel.listOfViewBanner holds the area ids already recorded. It
                        // is cleared in onResume, so each area is reported again once per resume.
                        val existList =
                            mainViewModel.listOfViewBanner.firstOrNull { it == pageBannerResponseUIModelList[item].areaResponseUIModel?.id.toString() }
                        if (existList.isNullOrEmpty()) {
                            mainViewModel.listOfViewBanner.add(
                                pageBannerResponseUIModelList[item].areaResponseUIModel?.id.toString()
                            )
                            bannerList.add(pageBannerResponseUIModelList[item].areaResponseUIModel?.id.toString())
                        }
                        // One event is sent per scroll callback, at the last visible position. For
                        // example, with positions 0 to 3 visible and 0 and 1 already recorded, a
                        // single event carries the ids at 2 and 3.
                        if (item == lastVisibleItemPosition  && !bannerList.isNullOrEmpty()) {
                            homeViewModel.sendViewEvent(bannerList)
                        }
                    }

                    for (item in mainViewModel.listOfViewBanner) {
                        Timber.d("bannerListMainViewModel $item")
                    }

                }


            }
        })
    }

    /**
     * Detaches the adapter first, then dismisses any showing survey dialog and drops both
     * references before the base class tears down the view.
     */
    override fun onDestroyView() {
        clearHomeAdapterInstance()
        if (getStartSurveyDialog()?.isShowing == true) {
            getStartSurveyDialog()?.dismiss()
        }
        startSurveyDialog = null
        if (getSurveySubmittedDialog()?.isShowing == true) {
            getSurveySubmittedDialog()?.dismiss()
        }
        surveySubmittedDialog = null
        super.onDestroyView()
    }

    /**
     * Runs on each return to the screen. It requests the app config, clears the banner-view record
     * so visible areas are logged again, and fires the analytics event with the offer-notification
     * setting.
     */
    override fun onResume() {
        super.onResume()
        splashViewModel.getAppConfig()
        mainViewModel.listOfViewBanner.clear()
        val clientAnalyticsEvents = ClientAnalyticsEvents()
        ClientAnalyticsEvents.fireEvents(AnalyticsData.SetNotification(
            homeViewModel.isOfferNotificationEnabled))
    }

    /**
     * fetchData starts loading before the observers are attached. LiveData hands its latest value
     * to observers added later, so results set in between are still delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initializers
        fetchData()
        fillViewWithData()

        // Views
        addListenerToViews()
        setUpHomeRecyclerView()

        // Adapters
        handleAdapterActions()

        // observers
        observeOnLiveData()

        // on fragment results
        listenOnFragmentResults()
        // Runs last, after showSurvey is already observed.
        homeViewModel.shouldShowSurveyOrPrivacyPolicy()

    }

    /**
     * Hides the activity's exception layout and reloads the home sections; handleAddressUpdated
     * calls it after an address change.
     */
    override fun reCallApi() {
        if (activity is MainActivity) {
            (activity as? MainActivity)?.showExceptionLayout(false)
        }
        homeViewModel.getHomeData()
    }

    /**
     * Hands the base class the same Koin-provided instance this fragment uses throughout.
     */
    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun inflate(inflater: LayoutInflater): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }
}
