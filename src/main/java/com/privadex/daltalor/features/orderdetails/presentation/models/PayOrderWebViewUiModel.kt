/*
 * Carries what a payment web view screen needs as a Parcelable: the invoice URL, a start
 * destination, and optional address text and purchase analytics data.
 */
package com.privadex.daltalor.features.orderdetails.presentation.models

import android.os.Parcelable
import com.privadex.daltalor.features.orderdetails.presentation.WebViewStartDestination
import com.daltalor.analytics.AnalyticsData
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writing and reading for all four properties, so the defaults only matter
 * when the object is built in code.
 */
@Parcelize
data class PayOrderWebViewUiModel(
    val invoiceUrl: String,
    val startDestination: WebViewStartDestination,
    val addressDescription: String = "",
    val purchaseModel: AnalyticsData.Purchase? = null
): Parcelable
