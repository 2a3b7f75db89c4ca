/*
 * Receives a WebView's page-start, URL-navigation and page-finish events. The URL hook returns
 * Unit, so handlers pass no override decision back.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.graphics.Bitmap
import android.webkit.WebView

interface IPayOrderWebViewCallBack {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun shouldOverrideUrlLoading(view: WebView?, url: String)
    fun onPageFinished(view: WebView?, url: String?)
}
