/*
 * Hosts the app's main navigation screen and ties a bottom navigation bar, a navigation controller
 * and a custom back handler into one flow between tabs. In onCreate it wires the bar to the
 * controller, installs the back rules, and starts observing view-model LiveData and a stream of
 * navigation actions. It also routes an incoming deep link, starts analytics and crash reporting,
 * and asks for notification permission. The rest are public helpers that fragments call to open
 * screens with argument bundles, show confirmation dialogs, show or hide full-screen error views,
 * and keep a cart-count badge on the home tab in sync with itemsInCartCount.
 */
package com.privadex.daltalor.features.main

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import com.aghajari.zoomhelper.ZoomHelper
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.moengage.inapp.MoEInAppHelper
import com.privadex.daltalor.R
import com.privadex.daltalor.config.AppUriNavigator
import com.privadex.daltalor.core.BaseActivity
import com.privadex.daltalor.core.error.ErrorUiModel
import com.privadex.daltalor.databinding.ActivityMainBinding
import com.privadex.daltalor.databinding.AttenationCustomDialogBinding
import com.privadex.daltalor.databinding.ChangeAddressCustomDialogBinding
import com.privadex.daltalor.databinding.NotifyMeCustomDialogBinding
import com.privadex.daltalor.databinding.OutOfStockCustomDialogBinding
import com.privadex.daltalor.databinding.ReOrderCustomDialogBinding
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.utils.CircleAnimation
import com.privadex.daltalor.utils.extensions.supportEdgeToEdge
import com.privadex.daltalor.utils.notificationPermission
import com.daltalor.util.extensions.collectFlow
import es.dmoral.toasty.Toasty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    override val viewModel: MainViewModel by viewModel()
    /**
     * A second view model, used only to fetch an order's status from a notification or
     * callOrderDetailsAPI and to feed OrderReplacementDelegate.
     */
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()
    /**
     * Set by showCartItemsCount and read by changeAddressDialog to decide whether a warning is
     * needed; it starts at 0 until the first count arrives.
     */
    var itemsInCartCount = 0
    /**
     * Created in onCreate only when the binding exists, and unregistered from the lifecycle in
     * onDestroy.
     */
    private var orderReplacementDelegate: OrderReplacementDelegate? = null
    private val appUriNavigator: AppUriNavigator by inject()
    override fun inflate(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)

    override fun controllerId() = R.id.navController

    // Pinch gestures are handed to the zoom helper before normal dispatch
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return ZoomHelper.getInstance().dispatchTouchEvent(ev!!, this) || super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MoEInAppHelper.getInstance().onConfigurationChanged()
    }

    override fun onDestroy() {
        // The delegate is detached before super.onDestroy so the lifecycle no longer holds this
        // activity's delegate once the activity is gone.
        orderReplacementDelegate?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is removed right away so later reads of this same intent no longer ask for the
        // notify-me dialog.
        if (intent.hasExtra("OPEN_NOTIFY_ME_DIALOG")) {
            intent.removeExtra("OPEN_NOTIFY_ME_DIALOG")
            val dialogBinding = NotifyMeCustomDialogBinding.inflate(LayoutInflater.from(this))
            val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(true).create()
            // The same transparent, equally inset window background is used by every dialog in
            // this class.
            dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))
            dialogBinding.btDialogCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        navigator.navController?.let { navController ->
            binding?.bottomNavView?.let { bottomNavigationInit ->
                NavigationUI.setupWithNavController(bottomNavigationInit, navController)
                // The reselect listener runs only when the tapped item is already the selected
                // one; normal tab switches go through the selected listener below.
                bottomNavigationInit.setOnItemReselectedListener {
                    // Reselecting the orders tab while on its root opens the orders list.
                    // Reselecting any other tab pops back to that tab's root and keeps it. A tab that
                    // is a nested graph pops to the graph's first screen, since the controller never
                    // leaves a graph on top and popping to the graph would pop it as well.
                    if (it.itemId == R.id.productOrdersNav && navController.currentBackStackEntry?.destination?.id == R.id.productOrdersFragmentRoute) {
                        navigator.navigateWithAnimation(R.id.action_productOrdersFragmentRoute_to_bottomNavigationOrders, null)
                    } else if (navController.currentBackStackEntry?.destination?.id != it.itemId) {
                        navController.popBackStack((navController.graph.findNode(it.itemId) as? NavGraph)?.startDestinationId ?: it.itemId, false)
                    }
                }
                // Replaces the selection listener that setupWithNavController installs, so any
                // item not handled here is sent to onNavDestinationSelected by hand. Returning
                // false leaves the bar's selection unchanged.
                bottomNavigationInit.setOnItemSelectedListener { item ->
                    when (item.itemId) {
                        R.id.bottomNavigationListOfAllStores -> {
                            // Switching from orders to stores uses a dedicated action, and only
                            // when the orders screen is on top; from any other screen the tap is
                            // refused.
                            if (navController.currentBackStackEntry?.destination?.id == R.id.bottomNavigationOrders) {
                                navigator.navigateWithAnimation(R.id.action_productOrdersFragmentRoute_to_bottomNavigationListOfAllStores, null)
                            } else return@setOnItemSelectedListener false
                        }

                        R.id.bottomNavigationOrders -> {
                            // This is the mirror case: the orders tab navigates only from the
                            // stores list and is refused elsewhere.
                            if (navController.currentBackStackEntry?.destination?.id == R.id.bottomNavigationListOfAllStores) {
                                navigator.navigateWithAnimation(R.id.action_bottomNavigationListOfAllStores_to_productOrdersFragmentRoute, null)
                            } else return@setOnItemSelectedListener false
                        }

                        else -> NavigationUI.onNavDestinationSelected(item, navController)
                    }
                    true
                }
            }
        }
        // Registered with this activity as the lifecycle owner, so it is active only while the
        // activity is at least started. It takes over every back press, including the up button
        // through onSupportNavigateUp.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    navigator.navController?.apply {
                        when (currentBackStackEntry?.destination?.id) {
                            // On a tab root: if MainNavigations reports a selected destination
                            // other than bottomNavigationRoute, that destination is popped
                            // inclusively. Otherwise the whole task goes to the background instead
                            // of finishing, so the activity stays alive.
                            R.id.productHomeFragment, R.id.purchaseHistoryFragmentRoute, R.id.profileFragmentRoute, R.id.productOrdersFragmentRoute -> {
                                if (MainNavigations.selectedDestination() != MainNavigations.bottomNavigationRoute) popBackStack(MainNavigations.selectedDestination()!!, true)
                                else {
                                    moveTaskToBack(true)
                                }
                            }

                            // On the stores list, back returns to bottomNavigationRoute when it is
                            // the selected destination and otherwise to the orders root. Neither
                            // pop is inclusive.
                            R.id.bottomNavigationListOfAllStores -> {
                                if (MainNavigations.selectedDestination() == MainNavigations.bottomNavigationRoute) {
                                    popBackStack(MainNavigations.selectedDestination(), false)
                                } else {
                                    popBackStack(R.id.productOrdersFragmentRoute, false)
                                }
                            }

                            // The orders list follows the same rule as the stores list: pop to
                            // bottomNavigationRoute when it is selected, else to the orders root.
                            R.id.bottomNavigationOrders -> {
                                if (MainNavigations.selectedDestination() == MainNavigations.bottomNavigationRoute) {
                                    popBackStack(
                                        MainNavigations.selectedDestination(),
                                        inclusive = false
                                    )
                                } else {
                                    popBackStack(
                                        R.id.productOrdersFragmentRoute,
                                        inclusive = false
                                    )
                                }
                            }

                            // A single store goes back to bottomNavigationRoute when it is
                            // selected, and otherwise to the stores list rather than the orders
                            // root.
                            R.id.shoppingStoreFragment -> {
                                if (MainNavigations.selectedDestination() == MainNavigations.bottomNavigationRoute) {
                                    popBackStack(
                                        MainNavigations.selectedDestination(),
                                        inclusive = false
                                    )
                                } else {
                                    popBackStack(
                                        R.id.bottomNavigationListOfAllStores,
                                        inclusive = false
                                    )
                                }
                            }

                            // Search results use the same fallback as the stores list, returning
                            // to the orders root when bottomNavigationRoute is not selected.
                            R.id.productSearchResultsFragmentRoute -> {
                                if (MainNavigations.selectedDestination() == MainNavigations.bottomNavigationRoute) {
                                    popBackStack(
                                        MainNavigations.selectedDestination(),
                                        inclusive = false
                                    )
                                } else {
                                    popBackStack(R.id.productOrdersFragmentRoute, false)
                                }
                            }

                            else -> {
                                // Any destination not listed goes back one level; the activity ends
                                // only when nothing is left to go back to.
                                if (!popBackStack()) finish()
                            }
                        }
                    }
                }
            },
        )
        // Each navigation action emitted by appUriNavigator, including those caused by
        // handleUriNavigation below, is passed to a new MainActivityEventHandlers built with this
        // activity.
        collectFlow(appUriNavigator.navActions) { navAction ->
            MainActivityEventHandlers(0, this).invoke(navAction)
        }
        supportEdgeToEdge(false)

        with(viewModel) {
            // A null cart value is skipped, so the badge keeps its last state until a real count
            // arrives.
            cartTotalItemsObserver.observe(this@MainActivity) { cartItems ->
                cartItems?.let(::showCartItemsCount)
            }
            showNetworkError.observe(this@MainActivity) { error: ErrorUiModel ->
                showNetworkError(error)
            }
            showServerError.observe(this@MainActivity) { error: ErrorUiModel ->
                showServerError(error)
            }
            hideErrorViews.observe(this@MainActivity) {
                hideErrorViews()
            }
        }
        // Entering home clears the badge and asks the view model for a fresh count, which comes
        // back through cartTotalItemsObserver. Purchase history and profile only clear the badge.
        navigator.navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.productHomeFragment -> {
                    removeCartNotificationCount()
                    viewModel.getCartTotalItems()
                }

                R.id.purchaseHistoryFragmentRoute, R.id.profileFragmentRoute -> removeCartNotificationCount()
            }
        }

        // This runs on every creation of the activity, including recreation after a configuration
        // change.
        AppCenter.start(application, Analytics::class.java, Crashes::class.java)
        if (intent.data != null) {
            // Any link whose text contains "referral" opens the referral screen, but only for
            // users whose IS_GUEST_USER flag is false; guests stay where they are. Every other
            // link is handed to appUriNavigator as a "deep-link".
            if ("${intent.data}".contains("referral"))
            {
                if (!viewModel.homeRepo.sharedPreferences.getBoolean("IS_GUEST_USER")) {
                    navigator.navigateWithAnimation(R.id.myReferralFragment, null)
                }
            }else{
                appUriNavigator.handleUriNavigation(
                    "deep-link",
                    null,
                    "${intent.data}",
                    null
                )
            }

        }
        viewModel.initSentryUser()
        // A denied permission is ignored; the activity carries on the same way whether or not it
        // is granted.
        notificationPermission(
            activity = this,
            onDeniedPermission = {}
        )
        binding?.let {
            orderReplacementDelegate = OrderReplacementDelegate(
                userId = viewModel.homeRepo.sessionService.userId,
                orderDetailsViewModel = orderDetailsViewModel,
                binding = it,
                navigator = navigator
            ).also { delegate ->
                lifecycle.addObserver(delegate)
            }
        }
        // This second listener has only an else branch, so it removes the badge on every
        // destination change. Because it is added after the first listener, it runs after that
        // one's home handling.
        navigator.navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {


                else -> {
                    removeCartNotificationCount()

                }
            }
        }


    }

    /**
     * Arguments travel under these string keys, so a destination reading them must use the same
     * names. A null ids list is stored as null.
     */
    fun openProductSearchScreen(orderId: String, orderType: Boolean, iDsList: Array<String>?) {
        val bundle = Bundle().apply {
            putString("order_id", orderId)
            putBoolean("order_type", orderType)
            putStringArray("ids_list", iDsList)
        }
        navigator.navigateWithAnimation(R.id.productSearchFragmentRoute, bundle)
    }

    /**
     * Either category id may be null; both keys are always put into the bundle.
     */
    fun openCategoryProductsFragment(cateId: String?, subCateId: String?) {
        val bundle = Bundle().apply {
            putString("main_category_id", cateId)
            putString("sub_category_id", subCateId)
        }
        navigator.navigateWithAnimation(R.id.productCategoryFragmentRoute, bundle)
    }

    /**
     * This carries the same order keys as openProductSearchScreen plus the keyword and its id.
     */
    fun openProductSearchResultsScreen(
        keyWord: String,
        keyWordId: String,
        orderId: String,
        orderType: Boolean,
        iDsList: Array<String>?
    ) {
        val bundle = Bundle().apply {
            putString("key_word", keyWord)
            putString("key_word_id", keyWordId)
            putString("order_id", orderId)
            putBoolean("order_type", orderType)
            putStringArray("ids_list", iDsList)
        }
        navigator.navigateWithAnimation(R.id.productSearchResultsFragmentRoute, bundle)
    }

    /**
     * The product id is stored as an Int, so a reader must call getInt and not getString.
     */
    fun openProductDetailsScreen(productId: Int, orderId: String) {
        val bundle = Bundle().apply {
            putInt("product_id", productId)
            putString("order_id", orderId)
        }
        navigator.navigateWithAnimation(R.id.productDetailFragmentRoute, bundle)
    }

    /**
     * Going through selectedItemId triggers the bar's selection listener, so the rules in onCreate
     * apply, including a refusal that leaves the screen unchanged.
     */
    fun navigateToScreensInBottomNavigationView(screenId: Int) {
        // A screen the bar holds no item for (the orders list, favourites) opens through the graph.
        if (binding?.bottomNavView?.menu?.findItem(screenId) != null) binding?.bottomNavView?.selectedItemId = screenId
        else navigator.navigate(screenId)
    }

    /**
     * onNewIntent passes the new intent; with null, the activity's current intent is read instead.
     * A true product_in_stock flag wins over an order id.
     */
    fun handleNotificationNavigation(intent: Intent?) {
        val notificationIntent = intent ?: this.intent
        notificationIntent?.extras?.let { bundle ->
            if (bundle.getBoolean("product_in_stock")) {
                navigator.navigateWithAnimation(R.id.purchaseHistoryFragmentRoute, null)
            } else if (bundle.containsKey("order_id")) {
                val orderId =
                    notificationIntent.getStringExtra("order_id")
                val refundId =
                    notificationIntent.getStringExtra("refund_id")
                // A missing refund id becomes an empty string before it reaches
                // callOrderDetailsAPI.
                callOrderDetailsAPI("$orderId", refundId ?: "")
            }
        }
    }

    override fun showNetworkError(error: ErrorUiModel) {
        // The strategy is chosen by its position in the enum. The first constant shows a long
        // toast and the second shows the full-screen no-network view; any other constant does
        // nothing.
        when (error.errorStrategy.ordinal) {
            0 -> Toasty.error(
                this,
                getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG,
                false
            ).show()

            1 -> {
                binding?.noNetworkView?.visibility = View.VISIBLE
                // Retry passes the error's own queue of failed calls back to the view model. The
                // view stays visible until hideErrorViews runs.
                binding?.btTryAgain?.setOnClickListener {
                    viewModel.retry(error.retryApiCallsQueue)
                }
            }
        }
    }

    override fun showServerError(error: ErrorUiModel) {
        when (error.errorStrategy.ordinal) {
            // A missing message falls back to the literal "server error". The second strategy uses
            // the server-error view and its own retry button.
            0 ->
                Toasty.error(
                    this,
                    error.message?.getValue(this) ?: "server error",
                    Toast.LENGTH_LONG,
                    false
                ).show()

            1 -> {
                binding?.serverErrorView?.visibility = View.VISIBLE
                binding?.btServerErrorTryAgain?.setOnClickListener {
                    viewModel.retry(error.retryApiCallsQueue)
                }
            }
        }
    }

    /**
     * Both error views are hidden together, whichever one was showing.
     */
    override fun hideErrorViews() {
        binding?.noNetworkView?.visibility = View.GONE
        binding?.serverErrorView?.visibility = View.GONE
    }

    fun callOrderDetailsAPI(
        orderId: String,
        refundId: String
    ) {
        // The refund id is sent as the status argument.
        orderDetailsViewModel.getOrderStatus(
            orderId = orderId,
            status = refundId
        )

        // Any earlier observer is removed and a new one with this activity's lifecycle is added;
        // the result opens the order details.
        orderDetailsViewModel.orderStatusObserver.removeObservers(this)
        orderDetailsViewModel.orderStatusObserver
            .observe(this, MainActivitySamObserver(MainActivityCallOrderDetailsAPI1(this)))
    }

    fun openBrowserWithUrl(url: String) {
        // The URL is not checked here; any app that accepts ACTION_VIEW for the parsed Uri is
        // launched.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun removeCartNotificationCount() {
        binding?.bottomNavView?.let { bottomNavigationView ->
            val bottomNavigationItemView =
                bottomNavigationView.findViewById<BottomNavigationItemView>(R.id.productHomeNav)
            bottomNavigationItemView?.let {
                // showCartItemsCount appends the badge as the last child, so a count of three
                // means the badge sits at index 2. A missing item view or a different child count
                // leaves the view as it is.
                if (it.childCount == 3) {
                    it.removeViewAt(2)
                }
            }
        }
    }

    /**
     * The old badge is removed first, so the home item holds at most one. The layout is inflated
     * with the bar as parent only for its layout params and is never attached to the bar itself.
     */
    fun showCartItemsCount(itemsInCartCount: Int) {
        this.itemsInCartCount = itemsInCartCount
        removeCartNotificationCount()
        val badge = LayoutInflater.from(this).inflate(
            R.layout.cart_notification_layout,
            binding?.bottomNavView,
            false
        )
        if (itemsInCartCount > 0) {
            binding?.bottomNavView?.let { bottomNavigationView ->
                val bottomNavigationItemView =
                    bottomNavigationView.findViewById<BottomNavigationItemView>(R.id.productHomeNav)
                bottomNavigationItemView?.let {
                    val itemsCountTextView =
                        badge.findViewById<TextView?>(R.id.tv_cartItemsCount)
                    badge.visibility = View.VISIBLE
                    // Counts above 99 show a fixed string resource. For example, 150 shows that
                    // resource, 42 shows "42", and 0 shows no badge.
                    if (itemsInCartCount > 99) {
                        itemsCountTextView?.text = getString(R.string.remove_items_200_badge_msg)
                    } else {
                        itemsCountTextView?.text = "$itemsInCartCount"
                    }
                    it.addView(badge)
                }
            }
        } else {
            removeCartNotificationCount()
        }
    }

    /**
     * The animation runs from the tapped product image to the home item in the bar, and the
     * current language is passed along. Both listener callbacks are empty, so nothing follows when
     * it ends or is cancelled.
     */
    fun flyProductToCart(mTarget: ImageView) {
        binding?.bottomNavView?.let { bottomNavigationView ->
            bottomNavigationView.findViewById<BottomNavigationItemView>(R.id.productHomeNav)?.let { imageView ->
                CircleAnimation()
                    .attachActivity(this)
                    .setCurrentLanguage(viewModel.getSyncedLanguageUseCase())
                    .setTargetView(mTarget)
                    .setDestView(imageView)
                    .setListener(object : CircleAnimation.AnimationListener {
                        override fun onAnimationEnd() {
                        }

                        override fun onAnimationCancel() {
                        }
                    })
                    .startAnimation()
            }
        }
    }

    fun changeAddressDialog(onConfirm: (Boolean) -> Unit) {
        // With an empty cart the callback gets true at once and no dialog appears. Otherwise,
        // Change reports true and Cancel reports false.
        if (itemsInCartCount == 0) {
            onConfirm(true)
        } else {
            val dialogBinding = ChangeAddressCustomDialogBinding.inflate(LayoutInflater.from(this))
            val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(true).create()
            dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))
            dialogBinding.btDialogChange.setOnClickListener {
                dialog.dismiss()
                onConfirm(true)
            }
            dialogBinding.btDialogCancel.setOnClickListener {
                dialog.dismiss()
                onConfirm(false)
            }
            dialog.show()
        }
    }

    fun attentionBackDialog(backToHomeScreen: (Unit) -> Unit) {
        val dialogBinding = AttenationCustomDialogBinding.inflate(LayoutInflater.from(this))
        // This dialog is cancelable, so a back press or outside tap closes it without calling
        // backToHomeScreen; only Confirm calls it.
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(true).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))
        dialogBinding.btDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btDialogConfirm.setOnClickListener {
            dialog.dismiss()
            backToHomeScreen(Unit)
        }
        dialog.show()
    }

    fun openEditAddressScreen(model: AddressResponseUiModel?) {
        val bundle = Bundle().apply {
            // When the model or one of its coordinates is null, these fixed coordinates are used.
            // The model itself is stored as a parcelable even when null.
            putString("latitude", model?.latitude ?: "23.8859")
            putString("longitude", model?.longitude ?: "45.0792")
            putParcelable("address_model", model)
        }
        navigator.navigateWithAnimation(R.id.editMyAddressRoute, bundle)
    }

    fun showReOrderDialog(onConfirmClicked: Unit.() -> Unit) {
        val dialogBinding = ReOrderCustomDialogBinding.inflate(LayoutInflater.from(this))
        // This dialog is not cancelable, so only its two buttons close it. Yes runs the callback
        // before dismissing the dialog.
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))
        dialogBinding.btDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btDialogYes.setOnClickListener {
            onConfirmClicked(Unit)
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showOutOfStockProductsDialog(onConfirm: (Unit) -> Unit) {
        val dialogBinding = OutOfStockCustomDialogBinding.inflate(LayoutInflater.from(this))
        // This dialog is not cancelable either; Notify dismisses the dialog and then calls
        // onConfirm.
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))
        dialogBinding.btDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btDialogNotify.setOnClickListener {
            dialog.dismiss()
            onConfirm(Unit)
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // In-app messages are offered each time the activity resumes.
        MoEInAppHelper.getInstance().showInApp(this)
    }

    /**
     * A notification arriving while the activity already exists is handled from the new intent.
     * The activity's own intent is not replaced here.
     */
    override fun onNewIntent(intent: Intent) {
        handleNotificationNavigation(intent)
        super.onNewIntent(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through onBackPressed, which reaches the dispatcher and so the back callback
        // registered in onCreate.
        onBackPressed()
        return true
    }
}
