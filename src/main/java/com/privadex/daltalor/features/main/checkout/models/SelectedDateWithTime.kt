/*
 * Holds a chosen day, date and time slot together with an order id and a sohour flag and message,
 * all mutable with defaults.
 */
package com.privadex.daltalor.features.main.checkout.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can be passed in a Bundle.
 */
@Parcelize
@Keep
data class SelectedDateWithTime(
    var dayName: String? = null,
    var date: String? = null,
    var timeId: String? = null,
    var fromTime: String? = null,
    var toTime: String? = null,
    var orderId: Int = 0,
    var isSohour: Boolean? = null,
    var sohourMessage:String? = null,
) : Parcelable
