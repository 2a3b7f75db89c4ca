package com.privadex.daltalor.features.orderdetails.presentation.views

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * Page events forwarded by the payment WebView; onPageStarted is optional.
 */
interface IPayOrderWebViewCallBack {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
    fun shouldOverrideUrlLoading(view: WebView?, url: String)
    fun onPageFinished()
}
