/*
 * Runs the cart screen. It lists cart products with quantity, favorite and delete actions, shows a
 * collapsible coupons list, the delivery address and free-delivery progress, and offers two
 * checkout buttons for scheduled and on-demand orders. Three view models work together:
 * CartViewModel holds the cart list, summary and order type; ProductMainActionsViewModel sends
 * add-to-cart and favorite requests; the activity-scoped MainViewModel carries out-of-stock items
 * and address updates shared with other screens. Adapter callbacks go to
 * ProductMainActionsViewModel, whose LiveData results are forwarded into CartViewModel update
 * methods, and cartItemsObserver then feeds the adapter. Navigation to payment happens only after
 * canOrderObserver reports the minimum order amount is met.
 */
package com.privadex.daltalor.features.main.cart

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.AttentionDialogLayoutBinding
import com.privadex.daltalor.databinding.ErrorCheckoutDialogLayoutBinding
import com.privadex.daltalor.databinding.FragmentCartBinding
import com.privadex.daltalor.databinding.LogoutDialogLayoutBinding
import com.privadex.daltalor.databinding.PricesChangedDialogLayoutBinding
import com.privadex.daltalor.databinding.RegionNotAvailableDialogLayoutBinding
import com.privadex.daltalor.databinding.WarningDeliverNowDialogLayoutBinding
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.common.coupons.CouponUIModel
import com.privadex.daltalor.features.common.coupons.CouponsAdapter
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.cart.sheet.OutOfStockProductsSheet
import com.privadex.daltalor.features.main.categoryproducts.models.AddToCartUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.home.sheets.DeliveryAddressSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.utils.extensions.copyText
import com.daltalor.model.OrderType
import es.dmoral.toasty.Toasty
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The typed binding comes from inflate, and BaseFragment reads the view model through the
 * viewModel override below.
 */
class CartFragment : BaseFragment<FragmentCartBinding, CartViewModel>() {

    /**
     * Koin scopes this to the fragment, so it is recreated with a new fragment instance but
     * survives view recreation.
     */
    private val cartViewModel: CartViewModel by viewModel()
    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()
    /**
     * Shared with the hosting activity, so out-of-stock items and address flags set on other
     * screens are read and written here.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Built lazily on first access; language and scale groups are read once, when the adapter is
     * first created.
     */
    private val productsAdapter: CartProductsAdapter by lazy { CartProductsAdapter(cartViewModel.getCurrentLanguage(), cartViewModel.scalesGroups) }
    /**
     * Holds the elements of the last list submitted to the adapter. The Delivery Now button scans
     * it for on-demand items, and the checkout analytics event sends it.
     */
    private val productUIModelList = ArrayList<ProductUIModel>()
    /**
     * Each coupon's action click is routed to onCouponActionClick.
     */
    private val couponsAdapter: CouponsAdapter by lazy { CouponsAdapter(::onCouponActionClick) }

    /**
     * Last summary from cartSummaryObserver. It is null until the first emission, and the checkout
     * analytics falls back to zero values in that case.
     */
    private var cartSummary: CartSummaryUiModel? = null
    /**
     * Products shown by the out-of-stock banner and sheet. It is null until handleOutOfStock or
     * the address sheet sets it, and the banner click checks for null or empty.
     */
    private var outOfStockProductsList: List<ProductUIModel>? = null

    /**
     * Coupons start expanded. The flag is a fragment field, so it keeps its value across view
     * recreation while the fragment instance lives.
     */
    private var isCouponsExpanded = true

    override val viewModel: CartViewModel get() = cartViewModel

    override fun inflate(inflater: LayoutInflater): FragmentCartBinding {
        return FragmentCartBinding.inflate(inflater)
    }

    /**
     * The adapters, listeners and observers are all in place before fetchData asks for data, so
     * the first emissions reach fully wired views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        setupCouponsHeader()
        setUpCouponsRecyclerView()
        setUpProductsRecyclerView()
        fillViewWithData()
        // Reads the out-of-stock list that MainViewModel holds at this moment; onDestroyView
        // clears that list afterwards.
        handleOutOfStock()
        addListenersOnViews()
        observeOnLiveData()
        handleLoadMore()
        cartAdapterListeners()
        fetchData()
        resultFromBackStack()
    }

    /**
     * Only a MainActivity host has its exception layout hidden; data is refetched in every case.
     */
    override fun reCallApi() {
        if (activity is MainActivity) {
            (activity as MainActivity).showExceptionLayout(false)
        }
        fetchData()
    }

    /**
     * Registers the adapter callbacks. Each one sends a request through
     * ProductMainActionsViewModel, and the outcome comes back through the observers set in
     * observeOnLiveData.
     */
    private fun cartAdapterListeners() {
        favoriteProduct()
        addItemProductToCart()
        openProductsDetails()
        deleteProduct()
    }

    private fun addItemProductToCart() {
        productsAdapter.setCartProduct { product, newQuantity ->
            callProductApi(product, newQuantity)
        }
    }

    /**
     * A scaleGroupId of 0 sends the adapter's newQuantity directly. Any other id opens
     * WeightableProductSheet preset with the current cart quantity and uses the value picked
     * there. The price is the discounted price when it is non-empty, otherwise the original price;
     * for example, a null discount and an original of 12.5 give "12.5".
     */
    private fun callProductApi(product: ProductUIModel, newQuantity: Double) {
        if (product.scaleGroupId == 0) {
            productMainActionsViewModel.addProductToCart(
                    AddToCartParameter(
                            productId = product.id,
                            originPricesId = product.originPricesId,
                            productDiscountsId = product.productDiscountsId,
                            quantity = newQuantity,
                            isOnDemand = false,
                            isFavorite = product.isFavorite,
                            isNotifyMe = product.isAddedToList,
                            productTitle = product.name.toString(),
                            productPrice = (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice else product.productDiscountsPrice).toString()
                    )
            )
        } else {
            // newQuantity is not used on this path. The request is sent only if the sheet invokes
            // its callback.
            WeightableProductSheet(product.cartProductQuantity, product.scaleGroupId) { weightableProductUIModel ->
                productMainActionsViewModel.addProductToCart(
                        AddToCartParameter(
                                productId = product.id,
                                originPricesId = product.originPricesId,
                                productDiscountsId = product.productDiscountsId,
                                quantity = weightableProductUIModel.value,
                                isOnDemand = false,
                                isFavorite = product.isFavorite,
                                isNotifyMe = product.isAddedToList,
                                productTitle = product.name.toString(),
                                productPrice = (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice else product.productDiscountsPrice).toString()
                        )
                )
            }.show(parentFragmentManager, "ScaleGroupAddressSheet")
        }
    }

    /**
     * Chooses by the product's current flag: a favorite is removed and a non-favorite is added.
     * The row itself changes only when favoriteObserver or notFavoriteObserver emits.
     */
    private fun favoriteProduct() {
        productsAdapter.setFavoriteProduct {
            if (it.isFavorite) {
                productMainActionsViewModel.removeProductFromFavorites(
                        it.id,
                        it.cartProductQuantity,
                        it.isAddedToList
                )
            } else {
                productMainActionsViewModel.addProductToFavorite(
                        it.id,
                        it.cartProductQuantity,
                        it.isAddedToList
                )
            }
        }
    }

    private fun openProductsDetails() {
        productsAdapter.setItemProductSelected {
            (activity as? MainActivity)?.openProductDetailsScreen(it.id)
        }
    }

    /**
     * Deletion is an add-to-cart request with quantity 0.0. handleAddToCartResult recognises that
     * 0.0 and removes the row from the cart list.
     */
    private fun deleteProduct() {
        productsAdapter.setDeleteProduct {
            productMainActionsViewModel.addProductToCart(
                    AddToCartParameter(
                            productId = it.id,
                            originPricesId = it.originPricesId,
                            productDiscountsId = it.productDiscountsId,
                            quantity = 0.0,
                            isOnDemand = false,
                            isFavorite = it.isFavorite,
                            isNotifyMe = it.isAddedToList,
                            productTitle = it.name.toString(),
                            productPrice = (if (it.productDiscountsPrice.isNullOrEmpty()) it.originPricesPrice else it.productDiscountsPrice).toString()
                    )
            )
        }
    }

    /**
     * Loads cart contents and coupons. This runs on view creation and again from reCallApi.
     */
    private fun fetchData() {
        cartViewModel.init()
        cartViewModel.getCoupons()
    }

    private fun resultFromBackStack() {
        // Cart items are cleared only when the returned flag is true and the current default
        // address lies outside the region.
        getBackStackResult<Boolean>("add_new_address") { result ->
            if (result && !cartViewModel.isAddressInRegion) {
                cartViewModel.clearCartItems()
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it detaches with the view and is
     * registered again when the view is recreated. Results from ProductMainActionsViewModel about
     * favorites, add-to-cart and per-item totals are passed into CartViewModel instead of touching
     * the adapter directly.
     */
    private fun observeOnLiveData() {
        cartViewModel.cartItemsObserver.observe(viewLifecycleOwner) { handleCartItemsResult(it) }
        cartViewModel.cartPricesChangedObserver.observe(viewLifecycleOwner) { handleCartPricesChangedResult(it) }
        productMainActionsViewModel.loading.observe(viewLifecycleOwner) { handleLoading(it) }
        cartViewModel.cartSummaryObserver.observe(viewLifecycleOwner) { handleCartSummaryResult(it) }
        cartViewModel.totalItemPriceObserver.observe(viewLifecycleOwner) { handleTotalItemPriceResult(it) }
        productMainActionsViewModel.freeDeliveryObserver.observe(viewLifecycleOwner) { handleFreeDeliveryResult(it) }
        cartViewModel.emptyProductObserver.observe(viewLifecycleOwner) { handleEmptyProductsResult(it) }
        // Error results from both view models share one toast handler.
        cartViewModel.errorMessagesObserver.observe(viewLifecycleOwner) { handleErrorMessageResult(it) }
        productMainActionsViewModel.errorMessagesObserver.observe(viewLifecycleOwner) { handleErrorMessageResult(it) }
        productMainActionsViewModel.favoriteObserver.observe(viewLifecycleOwner) { handleFavoriteResult(it) }
        productMainActionsViewModel.notFavoriteObserver.observe(viewLifecycleOwner) { handleNotFavoriteResult(it) }
        productMainActionsViewModel.addToCartUIModelObserver.observe(viewLifecycleOwner) { handleAddToCartResult(it) }
        cartViewModel.canOrderObserver.observe(viewLifecycleOwner) { handleCanOrderObserverResult(it) }
        productMainActionsViewModel.totalPricePerItemObserver.observe(viewLifecycleOwner) { handleTotalPricePerItemResult(it) }
        productMainActionsViewModel.outOfStockObserver.observe(viewLifecycleOwner) { handleOutOfStockResult(it) }
        productMainActionsViewModel.limitOrderObserver.observe(viewLifecycleOwner) { handleLimitOrderResult(it) }
        // The bottom navigation badge is fed from both view models, and also from
        // handleTotalItemPriceResult.
        cartViewModel.cartTabCountObserver.observe(viewLifecycleOwner) { handleTotalCartItemsResult(it) }
        productMainActionsViewModel.totalCartItemsObserver.observe(viewLifecycleOwner) { handleTotalCartItemsResult(it) }
        cartViewModel.openLoginScreenObserver.observe(viewLifecycleOwner) { openLoginScreenResult(it) }
        productMainActionsViewModel.totalCartItemsObserver.observe(viewLifecycleOwner) { handleTotalCartItemsResult(it) }
        productMainActionsViewModel.openLoginScreenObserver.observe(viewLifecycleOwner) { openLoginScreenResult(it) }
        cartViewModel.couponsListObserver.observe(viewLifecycleOwner) { handleCouponsResult(it) }
    }

    /**
     * Only a true value opens the dialog; false is ignored.
     */
    private fun handleCartPricesChangedResult(result: Boolean) {
        if (result) showPricesChangedDialog()
    }

    /**
     * first is the product id and second is that line's total as text, stored on the matching
     * product in CartViewModel.
     */
    private fun handleTotalPricePerItemResult(result: Pair<Int, String>) {
        cartViewModel.updateProduct(
                productId = result.first,
                totalPerItem = result.second
        )
    }

    /**
     * Installs its own LinearLayoutManager on the products list and keeps a reference to it for
     * the scroll check.
     */
    private fun handleLoadMore() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvProducts.layoutManager = linearLayoutManager
        binding.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // request the next page once the last item is shown
                if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.itemCount - 1) {
                    // This runs on every onScrolled callback while the last row is visible; for
                    // example, an itemCount of 10 with last visible position 9 calls loadMore on
                    // each callback. With no items, itemCount - 1 is -1, the same as
                    // RecyclerView.NO_POSITION.
                    cartViewModel.loadMore()
                }
            }
        })
    }

    /**
     * first is the item count, used for both the badge and the label. second is the total price,
     * already formatted as text.
     */
    private fun handleTotalItemPriceResult(result: Pair<Int, String>) {
        handleTotalCartItemsResult(result.first)

        binding.tvItemsCount.text = result.first.toString()
        binding.tvPrice.text = result.second
    }

    /**
     * Takes totals from an add-to-cart response and recomputes the free-delivery banner from the
     * same response.
     */
    private fun handleFreeDeliveryResult(result: AddToCartUIModel) {
        binding.tvItemsCount.text = result.totalItem.toString()
        binding.tvPrice.text = result.totalPrice

        validateFreeDelivery(
                isFreeDelivery = result.isFreeDelivery,
                minimumAmountFreeDelivery = result.minimumAmountFreeDelivery,
                amountToFreeDelivery = result.amountToFreeDelivery,
                progress = result.progress
        )
    }

    private fun setUpToolbar() {
        binding.appbarLayout.tvTitle.text = getString(R.string.my_cart)
        binding.appbarLayout.tvTitle.visibility = VISIBLE
        // INVISIBLE keeps the search icon's space in the toolbar layout, unlike GONE.
        binding.appbarLayout.ivSearch.visibility = INVISIBLE
    }

    private fun setupCouponsHeader() {
        // Applies the starting state before the toggle is attached, so the arrow and list match
        // isCouponsExpanded from the start.
        collapseExpandCoupons(isCouponsExpanded)

        binding.layoutCoupons.tvCouponTitle.setOnClickListener {
            isCouponsExpanded = !isCouponsExpanded
            collapseExpandCoupons(isCouponsExpanded)
        }
    }

    private fun setUpCouponsRecyclerView() {
        binding.layoutCoupons.rvCoupons.adapter = couponsAdapter
    }

    private fun setUpProductsRecyclerView() {
        binding.rvProducts.itemAnimator = null
        (binding.rvProducts.itemAnimator)?.changeDuration = 0
        // The first access to the lazy productsAdapter here builds it.
        binding.rvProducts.adapter = productsAdapter
    }

    private fun fillViewWithData() {
        // The address note and region flag are read once here. openAddressesSheet updates both
        // after the user picks another address.
        binding.tvAddress.text = cartViewModel.defaultAddressNote

        binding.tvAddressNotInRegion.visibility = if (cartViewModel.isAddressInRegion) GONE else VISIBLE

        binding.emptyCart.image.setImageResource(R.drawable.empty_cart)
        binding.emptyCart.tvTitle.text = getString(R.string.cart_is_empty)
        binding.emptyCart.tvMsg.text = getString(R.string.cart_is_empty_desc)
    }

    private fun handleOutOfStock() {
        // When MainViewModel holds out-of-stock items, this reloads the cart, asks MainViewModel
        // to drop them from its cache, shows the banner with the count and opens the sheet once.
        // An empty list changes nothing.
        if (mainViewModel.outStockItemsList.isNotEmpty()) {
            cartViewModel.init()

            mainViewModel.removeOutOfStockFromCash()

            outOfStockProductsList = mainViewModel.outStockItemsList
            binding.layoutProductsOutOfStock.visibility = VISIBLE
            // The count goes into the format resource as a string; 3 items give the argument "3".
            binding.tvProducts.text = getString(R.string.products_out_of_stock, outOfStockProductsList!!.size.toString())

            OutOfStockProductsSheet(false, outOfStockProductsList!!).show(parentFragmentManager, "OutOfStockProductsSheet")
        }
    }

    private fun addListenersOnViews() {
        binding.appbarLayout.ivClearCart.setOnClickListener { clearProductsFromCartDialog() }

        binding.viewLocation.setOnClickListener {
            changeAddressDialog()
        }

        binding.emptyCart.btNavigate.setOnClickListener {
            (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(R.id.navigation_home)
        }

        binding.layoutProductsOutOfStock.setOnClickListener {
            // Reopens the sheet only when there are items, so tapping the banner with a null or
            // empty list does nothing.
            if (!outOfStockProductsList.isNullOrEmpty()) {
                OutOfStockProductsSheet(false, outOfStockProductsList!!).show(parentFragmentManager, "OutOfStockProductsSheet")
            }
        }

        // Scheduled checkout flow. Guests go to the intro activity: location access when
        // isNotifyMe is set, otherwise login. Signed-in users outside the region get the region
        // dialog. In-region users without a default address get a toast. All others start the
        // SCHEDULED minimum amount check, whose answer arrives through canOrderObserver.
        binding.btCheckOut.setOnClickListener {
            Timber.d("is_user_guest =" + cartViewModel.isGuest)

            if (cartViewModel.isGuest) {
                if (cartViewModel.isNotifyMe) {
                    openIntroActivity("open_access_location")
                } else {
                    openIntroActivity("open_login")
                }
            } else {
                if (cartViewModel.isAddressInRegion) {
                    if (cartViewModel.defaultAddress.isNotEmpty()) {
                        cartViewModel.getMinimumAmount(OrderType.SCHEDULED)
                    } else {
                        val context = requireContext()
                        // Custom Toasty with a drawable and two colors passed as raw resource ids,
                        // short duration, and the last two flags passed as false and true.
                        Toasty.custom(
                                context,
                                getString(R.string.can_not_order_without_address),
                                AppCompatResources.getDrawable(context, 2131231133),
                                ContextCompat.getColor(context, 2131099807),
                                ContextCompat.getColor(context, 2131099749),
                                Toast.LENGTH_SHORT,
                                false,
                                true
                        ).show()
                    }
                } else {
                    showRegionUnAvailableDialog()
                }
            }
        }
        // Delivery Now checks the region before the guest state, while checkout checks the guest
        // state first. So a guest outside the region sees the region dialog here but the intro
        // screen on checkout.
        binding.btDeliveryNow.setOnClickListener {
            Timber.d("is_user_guest =" + cartViewModel.isGuest)

            if (cartViewModel.isAddressInRegion) {
                if (cartViewModel.isGuest) {
                    if (cartViewModel.isNotifyMe) {
                        openIntroActivity("open_access_location")
                    } else {
                        openIntroActivity("open_login")
                    }
                } else {
                    if (cartViewModel.defaultAddress.isNotEmpty()) {

                        // Looks for at least one on-demand and at least one scheduled product in
                        // the last submitted list. Both present opens the mixed-cart warning; only
                        // on-demand starts the ON_DEMAND minimum amount check; any other case,
                        // including an empty list, shows the error dialog.
                        val productListOnDemand = productUIModelList.firstOrNull { it.isOnDemand }
                        val productListSchedule = productUIModelList.firstOrNull { !it.isOnDemand }

                        when {
                            productListOnDemand != null && productListSchedule != null -> {
                                warningDeliverNowClickedMixedProduct()
                            }
                            productListOnDemand != null && productListSchedule == null -> {
                                cartViewModel.getMinimumAmount(OrderType.ON_DEMAND)
                            }
                            else -> {
                                errorCheckOutClick(getString(R.string.productListOnDemandNull), getString(R.string.productListOnDemandNullDescription))
                            }
                        }

                    } else {
                        val context = requireContext()
                        Toasty.custom(
                                context,
                                getString(R.string.can_not_order_without_address),
                                AppCompatResources.getDrawable(context, 2131231133),
                                ContextCompat.getColor(context, 2131099807),
                                ContextCompat.getColor(context, 2131099749),
                                Toast.LENGTH_SHORT,
                                false,
                                true
                        ).show()
                    }
                }
            } else {
                showRegionUnAvailableDialog()
            }
        }
    }

    private fun clearProductsFromCartDialog() {
        // Confirmation dialog built on the logout layout, with a transparent inset window
        // background. Tapping outside dismisses it, because it is cancelable.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.logout_dialog_layout, null, false)
        val binding = LogoutDialogLayoutBinding.bind(dialogView)
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(true).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))

        binding.btCancel.setOnClickListener {
            dialog.dismiss()
            cartViewModel.clearCartItems()
        }

        binding.btOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * first reports success and second is the product id; only successful results change the list.
     */
    private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) cartViewModel.makeProductFavorite(true, result.second)
    }

    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) cartViewModel.makeProductFavorite(false, result.second)
    }

    /**
     * Exactly 0.0 means the product was removed. For example, (42, 0.0) deletes product 42, while
     * (42, 1.5) passes 1.5 to addProductToCart for product 42.
     */
    private fun handleAddToCartResult(result: Pair<Int, Double>) {
        if (result.second == 0.0) cartViewModel.deleteProduct(result.first)
        else cartViewModel.addProductToCart(result.first, result.second)
    }

    /**
     * Stores the summary for the checkout analytics, then sets up the Delivery Now button and the
     * free-delivery banner. amountToFreeDelivery must be non-null, because the !! assertion throws
     * otherwise.
     */
    private fun handleCartSummaryResult(result: CartSummaryUiModel) {
        cartSummary = result

        // setup store On demand scenario
        setUpStoreOnDemandScenarios(result.isStoreOnDemand)

        validateFreeDelivery(
                isFreeDelivery = result.isFreeDelivery,
                minimumAmountFreeDelivery = result.minimumAmountFreeDelivery,
                amountToFreeDelivery = result.amountToFreeDelivery!!,
                progress = result.progress
        )
    }

    /**
     * The adapter receives the list itself; productUIModelList is refilled with the same elements
     * for the button checks and analytics.
     */
    private fun handleCartItemsResult(result: List<ProductUIModel>) {
        productsAdapter.submitList(result)

        productUIModelList.clear()
        productUIModelList.addAll(result)
    }

    private fun handleTotalCartItemsResult(count: Int) {
        (activity as? MainActivity)?.showCartItemsCount(count)
    }

    private fun handleLimitOrderResult(result: String) {
        Toasty.error(requireContext(), getString(R.string.errorSomethingWentWrong), Toast.LENGTH_SHORT, false).show()
    }

    private fun handleOutOfStockResult(result: String) {
        Toasty.error(requireContext(), getString(R.string.add_to_cart_out_of_stock_error), Toast.LENGTH_SHORT, false).show()
    }

    /**
     * On success it hides loading, passes the order type's raw value under "order_type", navigates
     * to payment and then fires CheckoutStarted. On failure, the dialog text depends on the
     * current order type, and result.second is the minimum amount shown; for example, 50.0 appears
     * as "50.0".
     */
    private fun handleCanOrderObserverResult(result: Pair<Boolean, Double>) {
        if (result.first) {
            hideLoading()
            val bundle = Bundle()
            bundle.putInt("order_type", cartViewModel.orderType.rawValue)
            navigateWithAnimation(R.id.action_navigation_cart_to_paymentFragment, bundle)

            // track checkout started
            val totalMoney = if (cartSummary?.totalPrice.toString() == "null") "0" else cartSummary?.totalPrice.toString()

            // The item count falls back to 0 when no summary has arrived.
            ClientAnalyticsEvents().fireEvents(AnalyticsData.CheckoutStarted(cartSummary?.totalItem ?: 0, totalMoney, productUIModelList))
        } else {
            if (cartViewModel.orderType == OrderType.ON_DEMAND) {
                val title = getString(R.string.min_order_value)
                val message = getString(R.string.min_order_value_on_demand, result.second.toString())
                errorCheckOutClick(title, message)
            } else {
                val title = getString(R.string.min_scheduled_order_value)
                val message = getString(R.string.min_order_value_schedule, result.second.toString())
                errorCheckOutClick(title, message)
            }
        }
    }

    private fun handleErrorMessageResult(result: Pair<Int, String>) {
        // first is a string resource with a format placeholder, and second is the text filled into
        // it.
        Toasty.error(requireContext(), String.format(getString(result.first), result.second), Toast.LENGTH_LONG, false).show()
    }

    /**
     * The empty state hides the list, checkout bar, clear button and out-of-stock banner. The
     * non-empty branch does not show the banner again, so it stays as handleOutOfStock or the
     * address sheet left it. flCartItems is set only in the non-empty branch.
     */
    private fun handleEmptyProductsResult(result: Boolean) {
        if (result) {
            binding.emptyCart.layoutEmpty.visibility = VISIBLE

            binding.appbarLayout.ivClearCart.visibility = GONE
            binding.tvPricesMayChanges.visibility = GONE
            binding.rvProducts.visibility = GONE
            binding.layoutAddToCart.visibility = GONE
            binding.layoutProductsOutOfStock.visibility = GONE
        } else {
            binding.emptyCart.layoutEmpty.visibility = GONE

            binding.appbarLayout.ivClearCart.visibility = VISIBLE
            binding.flCartItems.visibility = VISIBLE
            binding.tvPricesMayChanges.visibility = VISIBLE
            binding.rvProducts.visibility = VISIBLE
            binding.layoutAddToCart.visibility = VISIBLE
        }
    }

    private fun openLoginScreenResult(result: Boolean) {
        // Uses the same intro destinations as the guest branches of the checkout buttons, chosen
        // by isNotifyMe.
        if (result) {
            if (cartViewModel.isNotifyMe) {
                openIntroActivity("open_access_location")
            } else {
                openIntroActivity("open_login")
            }
        }
    }

    /**
     * Copies the product actions loading flag into CartViewModel's loading state.
     */
    private fun handleLoading(result: Boolean) {
        cartViewModel.setIsLoading(result)
    }

    private fun showRegionUnAvailableDialog() {
        // Region dialog: Change closes it and opens the address sheet, while OK only closes it.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.region_not_available_dialog_layout, null, false)
        val binding = RegionNotAvailableDialogLayoutBinding.bind(dialogView)
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(true).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))

        binding.btChange.setOnClickListener {
            dialog.dismiss()
            openAddressesSheet()
        }

        binding.btOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The cast requires the host to be MainActivity. The address sheet opens only when the
     * activity's dialog reports ready.
     */
    private fun changeAddressDialog() {
        (activity as MainActivity).changeAddressDialog { isReady ->
            if (isReady) {
                openAddressesSheet()
            }
        }
    }

    private fun openAddressesSheet() {
        // After an address is picked, this updates the address label and region warning, saves the
        // on-demand flag and button setup, and refreshes the badge count. It then either shows new
        // out-of-stock items, hides the banner, or clears the cart, and finally marks the address
        // as updated in MainViewModel.
        DeliveryAddressSheet { selectedAddress ->
            binding.tvAddress.text = cartViewModel.defaultAddressNote

            // The warning appears only when inRegion is explicitly false; null hides it.
            binding.tvAddressNotInRegion.visibility = if (selectedAddress.inRegion != null && !selectedAddress.inRegion!!) VISIBLE else GONE

            // save current order type
            val checkStoreOnDemand = selectedAddress.isStoreOnDemand ?: false
            cartViewModel.updateOrderType(isOnDemand = checkStoreOnDemand)

            // setup store On demand scenario
            setUpStoreOnDemandScenarios(checkStoreOnDemand)

            mainViewModel.getTotalItemsCount()

            // Only an explicit true counts as in region here, so both null and false clear the
            // cart below.
            val isInRegion = selectedAddress.inRegion == true

            if (isInRegion) {
                val outOfStockItems = selectedAddress.outStockItemsList
                if (outOfStockItems.isNotEmpty()) {

                    outOfStockProductsList = outOfStockItems
                    // MainViewModel gets a mutable copy of the items before it is asked to drop
                    // them from its cache.
                    mainViewModel.setOutStockItemsList(outOfStockItems.toMutableList())
                    mainViewModel.removeOutOfStockFromCash()

                    binding.layoutProductsOutOfStock.visibility = VISIBLE
                    binding.tvProducts.text = getString(R.string.products_out_of_stock, outOfStockItems.size.toString())

                    showAttentionOutOfStockDialog()
                } else {
                    binding.layoutProductsOutOfStock.visibility = GONE
                    outOfStockProductsList = emptyList()
                }
            } else {
                cartViewModel.clearCartItems()
            }

            mainViewModel.setAddressUpdate(true)
        }.show(parentFragmentManager, "DeliveryAddressSheet")
    }

    /**
     * Saves the flag in CartViewModel. An on-demand store shows Delivery Now and relabels checkout
     * as schedule; otherwise Delivery Now is GONE and checkout reads place order.
     */
    private fun setUpStoreOnDemandScenarios(isOnDemand: Boolean) {
        cartViewModel.saveStoreOnDemand(isOnDemand)

        if (isOnDemand) {
            binding.btDeliveryNow.visibility = VISIBLE
            binding.btCheckOut.text = getString(R.string.schedule)
        } else {
            binding.btDeliveryNow.visibility = GONE
            binding.btCheckOut.text = getString(R.string.place_order)
        }
    }

    private fun showAttentionOutOfStockDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.attention_dialog_layout, null, false)
        val binding = AttentionDialogLayoutBinding.bind(dialogView)
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(true).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))

        binding.btOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Three states. Free delivery shows the label. A store with a minimum amount shows the
     * progress bar while an amount remains, or else the label with the bar set to 100. Any other
     * case hides both views with GONE.
     */
    private fun validateFreeDelivery(isFreeDelivery: Boolean, minimumAmountFreeDelivery: Boolean, amountToFreeDelivery: Double, progress: Double) {
        if (isFreeDelivery) { // free delivery
            binding.tvFreeDelivery.visibility = VISIBLE
            binding.frameProgress.visibility = INVISIBLE
        } else if (minimumAmountFreeDelivery) { // the client see a progress bar of order price
            if (amountToFreeDelivery > 0) {
                binding.tvFreeDelivery.visibility = INVISIBLE

                binding.frameProgress.visibility = VISIBLE

                // Double to Int drops the fraction, so 66.7 shows as 66.
                binding.progressView.progress = progress.toInt()
                // The remaining amount uses Double's default toString, so 12.5 gives "12.5" and
                // 10.0 gives "10.0".
                binding.tvProgress.text = getString(R.string.order_enreach_free_delivery, amountToFreeDelivery.toString())
            } else { // free delivery
                binding.tvFreeDelivery.visibility = VISIBLE
                binding.frameProgress.visibility = INVISIBLE
                binding.progressView.progress = 100
            }
        } else {
            binding.tvFreeDelivery.visibility = GONE
            binding.frameProgress.visibility = GONE
        }
    }

    /**
     * Shared error dialog for checkout; the caller supplies both title and body, and OK only
     * closes it.
     */
    private fun errorCheckOutClick(title: String, desc: String) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.error_checkout_dialog_layout, null, false)
        val binding = ErrorCheckoutDialogLayoutBinding.bind(dialogView)
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(true).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))

        binding.tvMsgBody.text = desc
        binding.tvTitle.text = title
        binding.btOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Warning for a cart with both on-demand and scheduled items. Confirm continues with the
     * ON_DEMAND minimum amount check, while OK only closes.
     */
    private fun warningDeliverNowClickedMixedProduct() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.warning_deliver_now_dialog_layout, null, false)
        val binding = WarningDeliverNowDialogLayoutBinding.bind(dialogView)
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(true).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))

        binding.btOk.setOnClickListener {
            dialog.dismiss()
        }

        binding.btConfirm.setOnClickListener {
            dialog.dismiss()
            cartViewModel.getMinimumAmount(OrderType.ON_DEMAND)
        }

        dialog.show()
    }

    /**
     * The dialog is not cancelable, so OK is the only way out, and it tells CartViewModel the
     * changed prices were seen before dismissing.
     */
    private fun showPricesChangedDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.prices_changed_dialog_layout, null, false)
        val binding = PricesChangedDialogLayoutBinding.bind(dialogView)
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))

        binding.btOk.setOnClickListener {
            cartViewModel.notifyCartPricesChanged()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun handleCouponsResult(coupons: List<CouponUIModel>) {
        // The whole coupons block is hidden while the list is empty, and shown again once coupons
        // arrive.
        binding.layoutCoupons.root.visibility = if (coupons.isEmpty()) GONE else VISIBLE
        couponsAdapter.submitList(coupons)
    }

    private fun onCouponActionClick(coupon: CouponUIModel) {
        // The coupon code is passed to the copyText extension, then a success toast confirms it.
        requireContext().copyText(coupon.code)
        val context = requireContext()
        Toasty.success(context, context.getString(R.string.code_copied_message), Toast.LENGTH_LONG, true).show()
    }

    /**
     * The arrow points up when expanded and down when collapsed. It is set as the end drawable, so
     * it follows right-to-left layouts.
     */
    private fun collapseExpandCoupons(isExpand: Boolean) {
        val drawable = ContextCompat.getDrawable(
                requireContext(),
                if (isExpand) R.drawable.ic_arrow_up_blue else R.drawable.ic_arrow_down_blue
        )

        binding.layoutCoupons.rvCoupons.isVisible = isExpand
        binding.layoutCoupons.tvCouponTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }

    override fun onDestroyView() {
        // productsAdapter is a lazy fragment field that outlives the view, so it is detached here
        // before the view goes away.
        binding.rvProducts.adapter = null
        super.onDestroyView()
        // Clearing the shared list means handleOutOfStock finds nothing to show when the view is
        // recreated, unless another screen fills it again.
        mainViewModel.outStockItemsList.clear()
    }
}
