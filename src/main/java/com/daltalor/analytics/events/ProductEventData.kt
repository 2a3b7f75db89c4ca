/*
 * Parcelable record of a product for analytics events, with an id, nullable text fields and
 * quantities.
 */
package com.daltalor.analytics.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductEventData(
    val id: Int,
    val title: String?,
    val price: String?,
    val quantity: Double?,
    val name: String?,
    val productDiscountsPrice: String?,
    val originPricesPrice: String?,
    val cartProductQuantity: Double
) : Parcelable
