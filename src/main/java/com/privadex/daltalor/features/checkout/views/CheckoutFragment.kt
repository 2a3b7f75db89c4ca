/*
 * Drives the checkout screen from the view model's state: onViewCreated wires the adapters and
 * listeners and binds each part of the UI to one slice of CheckoutUiState. Side effects lead to
 * the order-placed screen, the payment web view or the delivery-time picker. The user's choices
 * (payment method, time slot, coupon code and id, wallet flag) are kept as view model fields. A
 * FetchCartSummary action built from those fields recomputes the totals, so each field must be
 * written before the fetch. The first onResume dispatches the initial loads, and placeOrder reads
 * the same fields to build the order request.
 */
package com.privadex.daltalor.features.checkout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltalor.design.designsystem.theme.AppTheme
import com.daltalor.design.utils.extensions.setViewContent
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentCheckOutBinding
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.cart.presentation.CartSummaryUiModel
import com.privadex.daltalor.features.checkout.CheckoutUiAction
import com.privadex.daltalor.features.checkout.CheckoutUiEffect
import com.privadex.daltalor.features.checkout.CheckoutUiState
import com.privadex.daltalor.features.checkout.CheckoutViewModel
import com.privadex.daltalor.features.checkout.adapters.PaymentMethodsAdapter
import com.privadex.daltalor.features.checkout.models.OrderUIModel
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.common.coupons.CouponUIModel
import com.privadex.daltalor.features.common.coupons.CouponsAdapter
import com.privadex.daltalor.features.main.home.composables.OrderTypeSection
import com.privadex.daltalor.features.orderdetails.presentation.WebViewStartDestination
import com.privadex.daltalor.features.orderdetails.presentation.models.PayOrderWebViewUiModel
import com.privadex.daltalor.utils.extensions.formatPricingText
import com.privadex.daltalor.utils.extensions.roundValueTwoDigits
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Checkout: address, delivery time, payment method, coupon and wallet, then the order is placed
 * (order/storeV2) or prepaid (order/prepay, through PayOrderWebView).
 */
class CheckoutFragment : BaseFragment<FragmentCheckOutBinding, CheckoutViewModel>() {

    /**
     * Resolved through Koin and scoped to this fragment, so the view model and its selection
     * fields outlive the view.
     */
    override val viewModel: CheckoutViewModel by viewModel()

    // Info page of the instalment provider; the info view opens it only when set.
    var tamaraUrlInfo: String = ""

    /**
     * Lives on the fragment, not the view, and is never reset in this class, so coming back from
     * another screen skips the initial loads.
     */
    private var isLoaded = false

    /**
     * Created on first use and kept for the fragment's lifetime; the cast requires selector 0 of
     * CheckoutAdapterFactory to return a PaymentMethodsAdapter, otherwise ClassCastException is
     * thrown.
     */
    private val paymentMethodsAdapter by lazy { CheckoutAdapterFactory(this, 0)() as PaymentMethodsAdapter }

    /**
     * Same pattern with selector 1, which must return a CouponsAdapter.
     */
    private val couponsAdapter by lazy { CheckoutAdapterFactory(this, 1)() as CouponsAdapter }

    override fun inflate(inflater: LayoutInflater) = FragmentCheckOutBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.checkoutToolbar?.tvTitle?.text = getString(R.string.checkout)
        // Read once here; the SetAddress side effect rereads the same note into this view.
        binding?.tvAddressDescription?.text = viewModel.cartRepo.getDefaultAddressNote()
        binding?.rvPaymentMethods?.adapter = paymentMethodsAdapter
        binding?.layoutCoupons?.rvCoupons?.adapter = couponsAdapter
        // Each listener object receives this fragment and an integer that selects its behaviour.
        binding?.etCouponCode?.addTextChangedListener(CheckoutTextChangedWatcher(this))
        binding?.layoutDeliveryAddress?.setOnClickListener(CheckoutFragmentClickListener(this, 1))
        binding?.btApply?.setOnClickListener(CheckoutFragmentClickListener(this, 2))
        binding?.btCancel?.setOnClickListener(CheckoutFragmentClickListener(this, 3))
        binding?.switchUseWallet?.setOnClickListener(CheckoutFragmentClickListener(this, 4))
        binding?.btConfirmOrder?.setOnClickListener(CheckoutFragmentClickListener(this, 5))
        binding?.vTamaraClicked?.setOnClickListener(CheckoutFragmentClickListener(this, 7))

        viewModel.subscribeState(this, CheckoutUiState::isLoading) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        viewModel.subscribeState(this, CheckoutUiState::cartSummary) { summary ->
            showPaymentMethods(summary)
            // When the summary is null, each null-safe chain below yields null or false: the count
            // text is cleared and the warning is hidden.
            binding?.tvProductsCount?.text = summary?.totalItem?.toString()
            binding?.tvForceOnlinePaymentWarning?.visibility =
                if (summary?.forcedOnlinePayment == true) View.VISIBLE else View.GONE
            // Only an explicit true enables the button; for example, canOrder null or false leaves
            // it disabled.
            binding?.btConfirmOrder?.isEnabled = summary?.canOrder == true
            binding?.containerBillingSummary?.apply {
                cvSubtotalPrice.render(summary?.price?.roundValueTwoDigits())
                // The fee is rounded and formatted with the label_amount_se resource; a null fee
                // leaves the text null.
                tvDeliveryTotal.text = summary?.deliveryFees?.let { formatPricingText(requireContext(), R.string.label_amount_se, it.roundValueTwoDigits()) }
                // Coupon and wallet lines show only when they take something off.
                tvCouponDiscount.isVisible = (summary?.couponAmount ?: 0.0) != 0.0
                // The amount view follows the label's visibility, so a null or 0.0 coupon amount
                // hides both.
                cvCouponDiscountTotal.isVisible = tvCouponDiscount.isVisible
                cvCouponDiscountTotal.render("-" + summary?.couponAmount?.roundValueTwoDigits())
                // The wallet deduction follows the same rule: null or 0.0 hides the group, while
                // for example 15.0 shows it.
                groupWalletBalance.isVisible = (summary?.deductedWalletBalance ?: 0.0) != 0.0
                cvWalletBalanceValue.render(summary?.deductedWalletBalance?.roundValueTwoDigits())
                cvTotal.render(summary?.totalPrice?.roundValueTwoDigits())
            }
        }
        // A store that delivers on demand offers both order types; the choice goes to the view model.
        viewModel.subscribeDoubleState(this, CheckoutUiState::orderType, CheckoutUiState::cartSummary) { orderType, summary ->
            binding?.cvDeliveryOptions?.isVisible = summary?.isStoreOnDemand == true
            // The composable content is set again each time this callback runs, using the latest
            // order type and summary.
            binding?.cvDeliveryOptions?.setViewContent {
                // Any orderType other than ON_DEMAND's raw value, null included, is shown as
                // SCHEDULED. count is null unless the timeframe is a plain integer: "45" gives 45,
                // but "45 min" gives null. A tap passes the raw value to OrderTypeSelectionHandler
                // together with the view model state read at tap time.
                OrderTypeSection(
                    orderType = if (orderType == OrderType.ON_DEMAND.rawValue) OrderType.ON_DEMAND else OrderType.SCHEDULED,
                    onOrderTypeChange = { OrderTypeSelectionHandler(this, viewModel.state)(it.rawValue) },
                    count = summary?.onDemandTimeframe?.toIntOrNull(),
                    title = summary?.onDemandFrom,
                    subtitle = summary?.onDemandTo
                )
            }
        }
        viewModel.subscribeState(this, CheckoutUiState::couponsList) { coupons ->
            couponsAdapter.submitList(coupons)
        }
        viewModel.subscribeState(this, CheckoutUiState::checkCouponResult) { result ->
            if (result == null) return@subscribeState
            // Pairs the code currently in the field with the accepted coupon's id;
            // fetchCartSummary sends the code (first) and placeOrder sends the id (second).
            viewModel.setCoupon(binding?.etCouponCode?.text.toString() to result.id)
            // Shows the accepted icon and hides any earlier refusal message.
            binding?.ivCouponStatus?.visibility = View.VISIBLE
            binding?.tvErrorCouponCode?.visibility = View.GONE
        }
        viewModel.subscribeState(this, CheckoutUiState::showPaymentTooltip) { show ->
            val binding = binding ?: return@subscribeState
            binding.showCaseLayout.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                // The composition is disposed with the view tree's lifecycle, and content is set
                // only while the tooltip is shown.
                binding.showCaseLayout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.showCaseLayout.setContent { AppTheme { PrepaidPaymentTooltipContent(this, binding)() } }
            }
        }
        // Order placed and order created both open the order-placed screen. A payment process with
        // a null URL opens the web view with an empty URL. The delivery-time screen gets the
        // current selection under the same key its result comes back under. Effects not listed are
        // ignored.
        viewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is CheckoutUiEffect.OrderPlacedSuccessfully -> openOrderPlaced(effect.placedOrder)
                is CheckoutUiEffect.OnOrderCreated -> openOrderPlaced(effect.order)
                is CheckoutUiEffect.OpenPaymentProcess -> openPayment(effect.response.paymentUrl.orEmpty())
                is CheckoutUiEffect.PaymentLinkGenerated -> openPayment(effect.paymentUrl)
                is CheckoutUiEffect.NavigateToDeliveryTimeScreen -> navigator.navigateWithAnimation(
                    R.id.deliveryTimeFragment,
                    bundleOf("select_time_delivery" to viewModel.selectedDateWithTime)
                )
                is CheckoutUiEffect.SetAddress ->
                    binding?.tvAddressDescription?.text = viewModel.cartRepo.getDefaultAddressNote()
                is CheckoutUiEffect.ErrorCheckOutClick -> showError(effect.desc.getValue(requireContext()))
                is CheckoutUiEffect.PlaceOrderError -> showError(getString(effect.msgResId))
                is CheckoutUiEffect.ReachedMaxOrderAmount -> showError(getString(effect.msgResId, effect.maxOrderAmount))
                is CheckoutUiEffect.PaymentRequired -> showError(effect.message.orEmpty())
                is CheckoutUiEffect.CouponRefused -> binding?.tvErrorCouponCode?.apply {
                    text = effect.message.getValue(requireContext())
                    visibility = View.VISIBLE
                }
                else -> Unit
            }
        }

        // Time slot picked on DeliveryTimeFragment.
        navigator.getBackStackResult<SelectedDateWithTime>("select_time_delivery", null) { selected ->
            viewModel.selectedDateWithTime = selected
            // Recomputes the summary for the new slot, keeping the stored coupon code.
            fetchCartSummary(viewModel.coupon.first)
        }
    }

    override fun onResume() {
        super.onResume()
        // Once per screen, when the side effects are collected (from STARTED on): the fragment
        // outlives its view while the slot screen is on top, and setting the order type again
        // would open that screen again. The order type is the one home shows (kept in the session:
        // on demand until the customer picks one, scheduled where the store has no on-demand
        // delivery), as GetOrderTypeUseCase reads it.
        if (!isLoaded) {
            // Set before the coroutine starts, so a second onResume while the launch is still
            // running starts nothing new.
            isLoaded = true
            lifecycleScope.launch {
                // first() suspends until the session flow emits. The cart and coupon loads are
                // dispatched only after that, in this order.
                viewModel.onAction(CheckoutUiAction.SetOrderType(viewModel.sessionService.orderType.first() ?: OrderType.ON_DEMAND.rawValue))
                viewModel.onAction(CheckoutUiAction.GetCartItemsList(true))
                viewModel.onAction(CheckoutUiAction.FetchCoupons)
            }
        }
    }

    fun onPaymentMethodSelected(paymentId: Int) {
        // CheckoutFragmentCallbacks calls this method for a tapped method. The field is written
        // first because both calls below read it.
        viewModel.selectedPaymentMethod = paymentId
        // Shown checked at once: the summary asked for it may equal the last, which is not submitted again.
        showPaymentMethods(viewModel.state.cartSummary)
        // Recomputes the totals for the new method with the stored coupon code.
        fetchCartSummary(viewModel.coupon.first)
    }

    /** The summary's payment methods, the chosen one checked. */
    private fun showPaymentMethods(summary: CartSummaryUiModel?) {
        // Only the entry whose typeId equals the selected method is checked; for example,
        // selection 2 over typeIds 1, 2, 3 checks only the second. A null summary submits null.
        paymentMethodsAdapter.submitList(summary?.paymentTypeList?.map { it.copy(isSelected = it.typeId == viewModel.selectedPaymentMethod) })
    }

    /**
     * Delegates to CheckoutCouponActionFunction, passing this fragment.
     */
    fun onCouponActionClick(coupon: CouponUIModel) = CheckoutCouponActionFunction(this)(coupon)

    fun resetCoupon() {
        // Stores an empty code with id 0. placeOrder then sends couponId 0, and later summary
        // fetches send the empty code.
        viewModel.setCoupon("" to 0)
        binding?.etCouponCode?.setText("")
        binding?.ivCouponStatus?.visibility = View.GONE
        binding?.tvErrorCouponCode?.visibility = View.GONE
    }

    /**
     * JvmName gives the method its own JVM name, so it cannot clash with another hideKeyboard that
     * takes a Fragment.
     */
    @JvmName("hideKeyboardOf")
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    fun placeOrder() {
        // The selections are read at call time. With no slot, timeSlotId and date are empty;
        // secondPaymentType is always 0, and couponId is 0 after resetCoupon.
        viewModel.onAction(
            CheckoutUiAction.PlaceOrder(
                timeSlotId = viewModel.selectedDateWithTime?.timeId.orEmpty(),
                paymentType = viewModel.selectedPaymentMethod,
                secondPaymentType = 0,
                couponId = viewModel.coupon.second,
                note = binding?.etNotes?.text?.toString().orEmpty(),
                date = viewModel.selectedDateWithTime?.date.orEmpty()
            )
        )
    }

    private fun fetchCartSummary(coupon: String) {
        // Combines the given code with the stored slot, wallet flag and payment method, so callers
        // only need to update those fields beforehand.
        viewModel.onAction(
            CheckoutUiAction.FetchCartSummary(
                coupon,
                viewModel.selectedDateWithTime?.timeId.orEmpty(),
                viewModel.isUsingWallet,
                viewModel.selectedPaymentMethod
            )
        )
    }

    private fun openOrderPlaced(order: OrderUIModel) {
        // As on the card path: the address description and a delivery date formatted for the synced language.
        val orderUpdated = order.copy(
            deliveryAddress = binding?.tvAddressDescription?.text.toString(),
            deliveryDate = order.getDeliveryDateFormatted(viewModel.getSyncedLanguageUseCase(), requireContext())
        )
        // The updated copy, not the original order, goes under order_data, and fromWebView is
        // false on this path.
        navigator.navigateWithAnimation(R.id.orderPlacedFragment, bundleOf("order_data" to orderUpdated, "fromWebView" to false))
    }

    private fun openPayment(paymentUrl: String) {
        // Builds the web view model with CHECKOUT as the start destination, the displayed address
        // and a purchase model from the current summary; the navigation options are null.
        navigator.navigateToDirection(
            CheckoutFragmentDirections.actionCheckoutFragmentToPayOrderWebViewFragment(
                PayOrderWebViewUiModel(
                    invoiceUrl = paymentUrl,
                    startDestination = WebViewStartDestination.CHECKOUT,
                    addressDescription = binding?.tvAddressDescription?.text.toString(),
                    purchaseModel = viewModel.purchaseEvent(null, viewModel.state.cartSummary)
                )
            ),
            null
        )
    }
}
