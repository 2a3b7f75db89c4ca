package com.privadex.daltalor.features.checkout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.daltalor.design.designsystem.theme.AppTheme
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentCheckOutBinding
import com.privadex.daltalor.features.checkout.CheckoutUiAction
import com.privadex.daltalor.features.checkout.CheckoutUiEffect
import com.privadex.daltalor.features.checkout.CheckoutUiState
import com.privadex.daltalor.features.checkout.CheckoutViewModel
import com.privadex.daltalor.features.checkout.adapters.PaymentMethodsAdapter
import com.privadex.daltalor.features.checkout.models.OrderUIModel
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.common.coupons.CouponUIModel
import com.privadex.daltalor.features.common.coupons.CouponsAdapter
import com.privadex.daltalor.features.orderdetails.presentation.WebViewStartDestination
import com.privadex.daltalor.features.orderdetails.presentation.models.PayOrderWebViewUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Checkout: address, delivery time, payment method, coupon and wallet, then the order is placed
 * (order/storeV2) or prepaid (order/prepay, through PayOrderWebView).
 */
class CheckoutFragment : BaseFragment<FragmentCheckOutBinding, CheckoutViewModel>() {

    override val viewModel: CheckoutViewModel by viewModel()

    private val args: CheckoutFragmentArgs by navArgs()

    // Info page of the instalment provider; the info view opens it only when set.
    var tamaraUrlInfo: String = ""

    private var isLoaded = false

    private val paymentMethodsAdapter by lazy { CheckoutAdapterFactory(this, 0)() as PaymentMethodsAdapter }

    private val couponsAdapter by lazy { CheckoutAdapterFactory(this, 1)() as CouponsAdapter }

    override fun inflate(inflater: LayoutInflater) = FragmentCheckOutBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.checkoutToolbar?.tvTitle?.text = getString(R.string.checkout)
        binding?.tvAddressDescription?.text = viewModel.cartRepo.getDefaultAddressNote()
        binding?.rvPaymentMethods?.adapter = paymentMethodsAdapter
        binding?.layoutCoupons?.rvCoupons?.adapter = couponsAdapter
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
            paymentMethodsAdapter.submitList(summary?.paymentTypeList)
            binding?.tvProductsCount?.text = summary?.totalItem?.toString()
            binding?.tvForceOnlinePaymentWarning?.visibility =
                if (summary?.forcedOnlinePayment == true) View.VISIBLE else View.GONE
            binding?.btConfirmOrder?.isEnabled = summary?.canOrder == true
        }
        viewModel.subscribeState(this, CheckoutUiState::couponsList) { coupons ->
            couponsAdapter.submitList(coupons)
        }
        viewModel.subscribeState(this, CheckoutUiState::checkCouponResult) { result ->
            if (result == null) return@subscribeState
            viewModel.setCoupon(binding?.etCouponCode?.text.toString() to result.id)
            binding?.ivCouponStatus?.visibility = View.VISIBLE
            binding?.tvErrorCouponCode?.visibility = View.GONE
        }
        viewModel.subscribeState(this, CheckoutUiState::showPaymentTooltip) { show ->
            val binding = binding ?: return@subscribeState
            binding.showCaseLayout.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                binding.showCaseLayout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.showCaseLayout.setContent { AppTheme { PrepaidPaymentTooltipContent(this, binding)() } }
            }
        }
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
                else -> Unit
            }
        }

        // Time slot picked on DeliveryTimeFragment.
        navigator.getBackStackResult<SelectedDateWithTime>("select_time_delivery", null) { selected ->
            viewModel.selectedDateWithTime = selected
            fetchCartSummary(viewModel.coupon.first)
        }
    }

    override fun onResume() {
        super.onResume()
        // Once per screen, when the side effects are collected (from STARTED on): the fragment
        // outlives its view while the slot screen is on top, and setting the order type again
        // would open that screen again.
        if (!isLoaded) {
            isLoaded = true
            viewModel.onAction(CheckoutUiAction.SetOrderType(args.orderType))
            viewModel.onAction(CheckoutUiAction.GetCartItemsList(true))
            viewModel.onAction(CheckoutUiAction.FetchCoupons)
        }
    }

    fun onPaymentMethodSelected(paymentId: Int) {
        viewModel.selectedPaymentMethod = paymentId
        fetchCartSummary(viewModel.coupon.first)
    }

    fun onCouponActionClick(coupon: CouponUIModel) = CheckoutCouponActionFunction(this)(coupon)

    fun resetCoupon() {
        viewModel.setCoupon("" to 0)
        binding?.etCouponCode?.setText("")
        binding?.ivCouponStatus?.visibility = View.GONE
        binding?.tvErrorCouponCode?.visibility = View.GONE
    }

    @JvmName("hideKeyboardOf")
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    fun placeOrder() {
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
        navigator.navigateWithAnimation(R.id.orderPlacedFragment, bundleOf("order_data" to order, "fromWebView" to false))
    }

    private fun openPayment(paymentUrl: String) {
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
