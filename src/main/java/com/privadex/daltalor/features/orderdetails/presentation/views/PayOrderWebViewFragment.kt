/*
 * Shows a payment invoice page in a WebView and steers navigation from the URLs that page visits.
 * onCreateView and onViewCreated create the callback object, then onViewCreated loads the invoice
 * URL, turns on JavaScript and DOM storage, and installs a WebViewClient. That client's hooks go
 * through the callback. onPageStarted sorts each URL by substring into fail, success or loading.
 * When a success URL is reached from checkout, the view model's paymentCallback runs, and its
 * result on prePayPaymentObserver opens the place-order screen. onDestroyView clears the callback,
 * after which the client hooks do nothing.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentPayOrderWebViewBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsEvent
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.orderdetails.presentation.WebViewStartDestination
import com.privadex.daltalor.utils.extensions.handleBackPress
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
class PayOrderWebViewFragment : BaseFragment<FragmentPayOrderWebViewBinding, OrderDetailsViewModel>() {

    /**
     * Every client hook calls through this with ?., so once onDestroyView sets it to null, late
     * page events neither navigate nor toggle loading.
     */
    private var payOrderWebViewCallBack: IPayOrderWebViewCallBack? = null
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()
    private val args: PayOrderWebViewFragmentArgs by navArgs()

    override val viewModel: OrderDetailsViewModel
        get() = orderDetailsViewModel

    override fun inflate(inflater: LayoutInflater) =
        FragmentPayOrderWebViewBinding.inflate(inflater)

    /**
     * False when the nav args are null, so back presses and success URLs then take the
     * non-checkout path.
     */
    private fun isStartedFromCheckout(): Boolean =
        args.payOrderWebViewData?.startDestination == WebViewStartDestination.CHECKOUT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initPayOrderWebViewCallBack()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared before the WebView is destroyed, so any client callback fired during teardown is
        // skipped.
        payOrderWebViewCallBack = null
        binding?.webPage?.destroy()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Hides the indicator that onPageStarted may have shown, so it does not outlive this
        // fragment.
        hideLoading()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPayOrderWebViewCallBack()
        // Missing args or URL load an empty string.
        val invoiceUrl = args.payOrderWebViewData?.invoiceUrl ?: ""
        with(binding?.webPage) {
            this?.loadUrl(invoiceUrl)
            this?.settings?.javaScriptEnabled = true
            this?.settings?.domStorageEnabled = true
        }
        setupWebView()

        // Runs after paymentCallback. A null order is ignored. Otherwise the cart badge resets to
        // 0, the delivery address becomes the args' description (possibly null), and the date is
        // formatted in the synced language before navigating.
        orderDetailsViewModel.prePayPaymentObserver.observe(viewLifecycleOwner) {
            it?.order?.let { order ->
                Timber.d("PayOrderWebViewFragment paymentCallback order $order")
                (activity as? MainActivity)?.showCartItemsCount(0)
                val addressDescription = args.payOrderWebViewData?.addressDescription
                val orderUpdated = order.copy(
                    deliveryAddress = addressDescription,
                    deliveryDate = order.getDeliveryDateFormatted(
                        orderDetailsViewModel.getSyncedLanguageUseCase(),
                        requireContext(),
                    )
                )
                navigator.navigateToDirection(
                    PayOrderWebViewFragmentDirections.actionPayOrderWebViewFragmentToPlaceOrderFragment(
                        orderUpdated
                    ),
                    null
                )
            }
        }

        orderDetailsViewModel.backPressObserver.observe(viewLifecycleOwner) {
            navigator.navigateUp()
        }

        // From checkout, back sends KeepPrePayObject. Otherwise it sends BackPress, whose result
        // arrives on backPressObserver and navigates up.
        handleBackPress {
            when (isStartedFromCheckout()) {
                true -> orderDetailsViewModel.reducer(OrderDetailsEvent.KeepPrePayObject)
                false -> orderDetailsViewModel.reducer(OrderDetailsEvent.BackPress)
            }
        }
    }

    private fun paymentCallback() {
        val invoiceUrl = args.payOrderWebViewData?.invoiceUrl
        val purchaseModel = args.payOrderWebViewData?.purchaseModel
        // A null URL is passed as an empty string, while the purchase model may stay null.
        orderDetailsViewModel.paymentCallback(invoiceUrl.orEmpty(), purchaseModel)
    }

    private fun initPayOrderWebViewCallBack() {
        payOrderWebViewCallBack = object : IPayOrderWebViewCallBack {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String) {
                // Reloads the target in this same WebView, so links never leave the payment
                // screen.
                view?.loadUrl(url)
            }

            override fun onPageFinished() {
                hideLoading()
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    private fun setupWebView() {
        binding?.webPage?.webViewClient = object : WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                Timber.d("onPageUpdated====${url}")
                when {
                    url?.contains("success=true") == true -> {
                    }

                    url?.contains("success=false") == true -> {
                    }
                }

                super.doUpdateVisitedHistory(view, url, isReload)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Returning true stops the WebView from loading on its own. The page loads only
                // through the callback, so nothing loads after it is cleared.
                payOrderWebViewCallBack?.shouldOverrideUrlLoading(view, url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                payOrderWebViewCallBack?.onPageFinished()
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                // With the callback cleared, no URL is classified and no navigation happens.
                payOrderWebViewCallBack?.let {
                    val orderDetailsData = args.payOrderWebViewData
                    val successUrl = listOf(
                        "https://api.shop.example/checkout-gateway/redirect",
                        "${orderDetailsData?.invoiceUrl}/success"
                    )
                    val failUrl = listOf("shop.example/checkout/failure")
                    val redirectUrlCallBack = listOf("shop.example/checkout/success")
                    // Fail and callback matches are checked before success, so a URL matching both
                    // leaves the screen without reporting payment.
                    val shouldFail = failUrl.any { url?.contains(it) == true }
                    val shouldRedirectToCallBack = redirectUrlCallBack.any { url?.contains(it) == true }
                    val shouldRedirectToSuccess = successUrl.any { url?.contains(it) == true }

                    when {
                        // Failure page or the site's own success page: leave the payment screen
                        shouldFail || shouldRedirectToCallBack -> {
                            navigator.navigateUp()
                        }

                        shouldRedirectToSuccess -> {
                            // Only a flow started from checkout reports the payment. Other flows
                            // simply go back.
                            if (isStartedFromCheckout()) {
                                paymentCallback()
                            } else {
                                navigator.navigateUp()
                            }
                        }

                        else -> {
                            // Any other URL counts as a load in progress. onPageFinished hides
                            // this indicator again through the callback.
                            showLoading()
                            binding?.progressBar?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

}
