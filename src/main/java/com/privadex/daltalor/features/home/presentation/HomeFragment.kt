/*
 * Home screen fragment. It loads home data through HomeViewModel actions and shows it in a
 * RecyclerView backed by a HomeAdapter. It routes adapter callbacks, state subscriptions and side
 * effects to handler objects that are each given the fragment. On view creation it does one of
 * three things: a first load, a no-connection error screen, or a refresh from cached products,
 * chosen by the view model's isLoaded flag and the network state. Two survey dialogs are built on
 * demand. They are released in onDestroyView, together with the adapter's timer and handler.
 */
package com.privadex.daltalor.features.home.presentation

import androidx.compose.runtime.Composable
import android.app.AlertDialog
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.button.MaterialButton
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.databinding.FragmentHomeBinding
import com.privadex.daltalor.features.home.presentation.adapters.HomeAdapter
import com.privadex.daltalor.features.main.MainActivity
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import com.privadex.daltalor.config.AppUriNavigator
import com.daltalor.design.utils.extensions.setViewContent
import com.daltalor.shared.models.NetworkError
import com.privadex.daltalor.features.main.home.composables.OrderTypeSection
import com.daltalor.util.network_monitor.NetworkMonitor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

// Home screen content; renders nothing at the moment.
val HomeFragmentContent: @Composable () -> Unit = {}

class HomeFragment :
    BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    val appUriNavigator by inject<AppUriNavigator>()
    override val viewModel: HomeViewModel by viewModel()
    /**
     * Lazy on the fragment, so the same adapter is kept across view recreation for as long as the
     * fragment lives. onDestroyView only detaches it from the list.
     */
    val homeAdapter: HomeAdapter by lazy { HomeFragmentActions(this, 0)() as HomeAdapter }
    private val networkMonitor: NetworkMonitor by inject()
    var copyProductImage: View? = null
    var firstTime: Boolean = false
    val mainActivity get() = activity as? MainActivity
    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment starts. Whatever the dialog's result, the location task runs again.
     */
    private val gpsResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { _: ActivityResult ->
            HomeFragmentLocationTask(this).run()
        }

    override fun inflate(inflater: LayoutInflater): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater)

    fun onLastLocation(location: Location?) = HomeFragmentCallbacks(this, 15).invoke(location)

    // Location settings that can be fixed by the user open the system dialog; its result reloads the location.
    fun onFailure(e: Exception) {
        // Any exception that is not a ResolvableApiException is ignored.
        if (e is ResolvableApiException) {
            gpsResultLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the app config is requested each time the screen comes back.
        viewModel.onAction(this, HomeUiAction.GetAppConfig)
        // Copies the view model's isLoaded flag into state so that subscribers see it.
        viewModel.updateState {
            copy(isLoaded = viewModel.isLoaded)
        }
        // Reports the stored offers-notification preference to analytics on every resume.
        ClientAnalyticsEvents.fireEvents(
            AnalyticsData.SetNotification(
                viewModel.homeRepo.sharedPreferences.getBoolean("OFFERS_NOTIFICATIONS"),
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // isLoaded lives in the view model, so it survives view recreation. While it is false, a
        // full load runs.
        if (!viewModel.isLoaded) {
            viewModel.onAction(this, HomeUiAction.LoadHomeUiData)
            // This flag limits notification navigation to one time per view model instead of on
            // each view creation.
            if (!viewModel.isBundleDataHandledFromNotification) {
                mainActivity?.handleNotificationNavigation(null)
                viewModel.isBundleDataHandledFromNotification = true
            }
        } else if (!networkMonitor.isOnline().value) {
            viewModel.handleError(
                NetworkError.NoConnection,
                ErrorStrategy.SCREEN,
            ) { viewModel.onAction(this, HomeUiAction.LoadHomeUiData) }
            viewModel.isLoaded = false
        } else {
            mainActivity?.hideErrorViews()
            // Online with data already loaded, so cached products are reused instead of fetched
            // again.
            homeAdapter.refreshProductsFromLocal(viewModel.getCachedProductsUseCase(""))
        }
        // These two actions run on every view creation, whichever branch was taken above.
        viewModel.onAction(this, HomeUiAction.GetTotalItemsCount)
        viewModel.onAction(this, HomeUiAction.GetDeliveryAddressList)
        _binding?.toolbarHome?.ivLogo?.isVisible = true
        // Visible only when isNotifyMe is true and the stored IS_NOTIFY_USER_WITH_VALID_ADDRESS
        // flag is false.
        _binding?.tvAddressNotInRegion?.isVisible =
            viewModel.homeRepo.isNotifyMe() &&
            !viewModel.homeRepo.sharedPreferences.getBoolean("IS_NOTIFY_USER_WITH_VALID_ADDRESS")

        _binding?.btBarCodeSearch?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.dest_barcode_scanner, null)
        }
        _binding?.toolbarHome?.ivSearch?.setOnClickListener {
            mainActivity?.openProductSearchScreen(orderId = "", orderType = false, iDsList = emptyArray())
        }
        _binding?.viewLocation?.setOnClickListener {
            navigator.navigateToDirection(ActionOnlyNavDirections(R.id.navigateToMapScreen), null)
        }
        _binding?.childLayout?.swipeToRefresh?.setOnRefreshListener {
            viewModel.onAction(this, HomeUiAction.RefreshHomeUiData)
        }
        _binding?.tvSearch?.setOnClickListener {
            mainActivity?.openProductSearchScreen(orderId = "", orderType = false, iDsList = emptyArray())
        }
        _binding?.appBar?.addOnOffsetChangedListener(HomeFragmentToolbarOffsetListener(this))
        // With no item animator, list updates apply without animation.
        _binding?.childLayout?.rvHome?.itemAnimator = null
        _binding?.childLayout?.rvHome?.itemAnimator?.changeDuration = 0
        _binding?.childLayout?.rvHome?.adapter = homeAdapter

        // The cast throws if rvHome is absent or its layout manager is not a LinearLayoutManager.
        // The scroll listener needs that manager.
        val manager = _binding?.childLayout?.rvHome?.layoutManager as LinearLayoutManager
        _binding?.childLayout?.rvHome?.addOnScrollListener(
            HomeRecyclerScrollListener(
                fragment = this,
                layoutMAnager = manager,
            ),
        )
        // Every adapter callback forwards to a handler object that is given the fragment.
        homeAdapter.slugSelectedType = { type, id, slug, action, title ->
            HomeFragmentBannerClickHandler(this).invoke(type, id, slug, action, title)
        }
        // Each HomeFragmentCallbacks instance is selected by its integer. The same class also
        // serves the state subscriptions and side effects below.
        homeAdapter.favoriteProduct = HomeFragmentCallbacks(this, 7)
        homeAdapter.cartProduct = { product, quantity, view, justAddToCart ->
            HomeFragmentAddToCartHandler(this).invoke(product, quantity, view, justAddToCart)
        }
        homeAdapter.selectProduct = HomeFragmentCallbacks(this, 8)
        homeAdapter.selectMoreInFeaturedCategory = HomeFragmentCallbacks(this, 9)
        homeAdapter.selectMoreInProductGroup = HomeFragmentCallbacks(this, 10)
        homeAdapter.addProductToList = HomeFragmentCallbacks(this, 11)
        homeAdapter.refreshScreen = HomeFragmentCallbacks(this, 12)
        // Each subscription follows one state property with the fragment as owner.
        viewModel.subscribeState(this, HomeUiState::isLoading, HomeFragmentCallbacks(this, 0))
        viewModel.subscribeState(this, HomeUiState::pageBanners, HomeFragmentCallbacks(this, 5))
        // Null values are filtered out with let, so the handler only ever receives non-null data.
        viewModel.subscribeState(this, HomeUiState::appVersionUiModel) { it?.let(HomeFragmentCallbacks(this, 2)) }
        viewModel.subscribeState(this, HomeUiState::cartTotalItemsCount) { it?.let(HomeFragmentCallbacks(this, 3)) }
        viewModel.subscribeState(this, HomeUiState::showPrivacyPolicyDialog, HomeFragmentCallbacks(this, 4))
        viewModel.subscribeState(this, HomeUiState::defaultAddress) { it?.let(HomeFragmentCallbacks(this, 1)) }
        // Order type (scheduled or on demand) for a store that delivers on demand, in the app bar:
        // fragment_home has no view of its own for it.
        val orderTypeSection = ComposeView(requireContext()).also { _binding?.appBar?.addView(it) }
        // Runs again when either property changes. The section is visible only when order data
        // exists and the store is on demand. Content is composed only when both values are
        // non-null.
        viewModel.subscribeDoubleState(this, HomeUiState::orderTypeData, HomeUiState::onDemandStoreData) { data, store ->
            orderTypeSection.isVisible = data != null && store?.isStoreOnDemand == true
            orderTypeSection.setViewContent {
                // Picking an order type sends that enum's name to the view model.
                if (data != null && store != null) OrderTypeSection(data.orderType, { viewModel.onAction(this, HomeUiAction.SetOrderType(it.name)) }, store.sla, store.from, store.to)
            }
        }
        viewModel.collectSideEffects(this, HomeFragmentCallbacks(this, 6))

        // Results sent under these request keys reach the given listeners while the fragment is
        // alive.
        setFragmentResultListener("survey_result", surveySubmittedResultListener(this))
        setFragmentResultListener("add_product_to_list_result", listSelectionResultListener(this))

        viewModel.shouldShowSurveyOrPrivacyPolicy()
    }

    /**
     * Backing fields for the dialogs built on demand. They are null until first use and null again
     * after onDestroyView.
     */
    private var surveySubmittedDialogInstance: AlertDialog? = null
    private var startSurveyDialogInstance: AlertDialog? = null

    // Builds the dialog on first access and reuses it until the view is destroyed
    val surveySubmittedDialog: AlertDialog
        get() {
            surveySubmittedDialogInstance?.let { return it }
            // Inflated with a null parent because the AlertDialog provides its own container for
            // the view.
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_survey_submitted, null, false)
            val newDialog =
                AlertDialog
                    .Builder(requireContext())
                    .setView(dialogView)
                    .setCancelable(true)
                    .create()
            surveySubmittedDialogInstance = newDialog
            return newDialog
        }

    // Builds the dialog on first access and reuses it until the view is destroyed
    val startSurveyDialog: AlertDialog
        get() {
            startSurveyDialogInstance?.let { return it }
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_survey, null, false)
            val btnNo = dialogView.findViewById<MaterialButton>(R.id.btnNo)
            val btnYes = dialogView.findViewById<MaterialButton>(R.id.btnYes)
            val newDialog =
                AlertDialog
                    .Builder(requireContext())
                    .setView(dialogView)
                    .setCancelable(false)
                    .create()
            // Both buttons dismiss the dialog before acting. Yes opens the survey screen, and No
            // tells the view model the survey was dismissed.
            btnYes.setOnClickListener {
                newDialog.dismiss()
                navigator.navigateWithAnimation(R.id.action_homeFragment_to_startSurveyDialogFragment, null)
            }
            btnNo.setOnClickListener {
                newDialog.dismiss()
                viewModel.onAction(this, HomeUiAction.DismissSurvey)
            }
            startSurveyDialogInstance = newDialog
            return newDialog
        }

    override fun onDestroyView() {
        // The adapter outlives the view, so its timer and pending handler work are stopped here
        // rather than left running.
        homeAdapter.flashTimer?.cancel()
        homeAdapter.flashTimer = null
        homeAdapter.handler.removeCallbacksAndMessages(null)
        homeAdapter.handler.removeMessages(0)
        // Detaching the adapter lets the RecyclerView be released while the adapter stays on the
        // fragment.
        _binding?.childLayout?.rvHome?.adapter = null

        // Any dialog still showing is dismissed and its reference dropped, so the getters build a
        // new one on the next access.
        startSurveyDialogInstance?.let { if (it.isShowing) it.dismiss() }
        startSurveyDialogInstance = null
        surveySubmittedDialogInstance?.let { if (it.isShowing) it.dismiss() }
        surveySubmittedDialogInstance = null
        // The base class is called last, after the adapter and dialogs are released.
        super.onDestroyView()
    }
}
