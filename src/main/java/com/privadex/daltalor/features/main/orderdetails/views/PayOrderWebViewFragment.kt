/*
 * Shows an order's payment page in a WebView, loading the invoice URL from the navigation
 * arguments. A WebViewClient built in setupWebView forwards page-start, page-finish and
 * URL-override events to a callback object held in a fragment field. That callback shows or hides
 * the loading state and progress bar. It pops back as soon as a page starts whose URL contains the
 * checkout success or failure path. The callback is created while the view is built and set to
 * null in onDestroyView, so the client's null-safe calls ignore any event after that.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentPayOrderWebViewBinding
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
@Deprecated("@todo: check new UI/UX")
class PayOrderWebViewFragment :
    BaseFragment<FragmentPayOrderWebViewBinding, OrderDetailsViewModel>() {
    /**
     * Nullable so onDestroyView can drop it; every use goes through ?., which turns events into
     * no-ops once it is null.
     */
    private var payOrderWebViewCallBack: IPayOrderWebViewCallBack? = null

    private fun initPayOrderWebViewCallBack() {
        payOrderWebViewCallBack = object : IPayOrderWebViewCallBack {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Either checkout result URL ends this screen at page start. For example, a URL
                // containing the success path navigates up without showing the spinner, while any
                // other URL shows loading and the progress bar.
                if (url?.contains("shop.example/checkout/success") == true || url?.contains("shop.example/checkout/failure") == true) {
                    findNavController().navigateUp()
                } else {
                    showLoading()
                    binding.progressBar.isVisible = true
                }
            }

            // Loads the requested URL in this same WebView rather than handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String) {
                view?.loadUrl(url)
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                // Undoes what onPageStarted showed, for every page that finishes.
                hideLoading()
                binding.progressBar.isVisible = false
            }

        }
    }

    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()

    override fun getViewModel(): OrderDetailsViewModel = orderDetailsViewModel

    override fun reCallApi() {

    }

    override fun inflate(inflater: LayoutInflater): FragmentPayOrderWebViewBinding {
        return FragmentPayOrderWebViewBinding.inflate(inflater)
    }

    private val args: PayOrderWebViewFragmentArgs by navArgs()

    private fun loadWebPage() {
        binding.webPage.loadUrl(args.invoiceUrl)
    }

    private fun setupWebView() {
        // The class-level @SuppressLint covers the lint warning this JavaScript setting raises.
        binding.webPage.settings.javaScriptEnabled = true
        binding.webPage.settings.domStorageEnabled = true

        binding.webPage.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                payOrderWebViewCallBack?.onPageFinished(view, url)
            }

            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean
            ) {
                // Logs each URL as it enters the history, then defers to the default handling.
                Timber.d("onPageUpdated====$url")
                if (url?.contains("success=true") == true) {
                } else if (url?.contains("success=false") == true) {
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The default handling runs first, then the callback, which may navigate up on a
                // checkout result URL.
                super.onPageStarted(view, url, favicon)
                payOrderWebViewCallBack?.onPageStarted(view, url, favicon)
            }

            @Deprecated(
                "Deprecated in Java", ReplaceWith(
                    "payOrderWebViewCallBack?.shouldOverrideUrlLoading(view, url) ?: true",
                    "com.privadex.daltalor.features.main.orderdetails.views.IPayOrderWebViewCallBack"
                )
            )
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Returning true tells the WebView the host has taken over this URL, so the only
                // load is the one the callback starts.
                payOrderWebViewCallBack?.shouldOverrideUrlLoading(view, url)
                return true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initPayOrderWebViewCallBack()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Clearing the callback before the WebView is destroyed means late client events find null
        // and do nothing, instead of touching the binding of a view that is going away.
        payOrderWebViewCallBack = null
        binding.webPage.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("invoice_url====${args.invoiceUrl}")
        initPayOrderWebViewCallBack()
        loadWebPage()
        setupWebView()
    }

    override fun onDetach() {
        // Hides the loading state when the fragment detaches, since otherwise only onPageFinished
        // hides it and a page may still be loading.
        hideLoading()
        super.onDetach()
    }
}
