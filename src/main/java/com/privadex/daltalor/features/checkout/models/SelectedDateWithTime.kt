/*
 * Holds a selected day, date and time range with an order id as one mutable Parcelable; orderId
 * defaults to 0 and every other field to null.
 */
package com.privadex.daltalor.features.checkout.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SelectedDateWithTime(
    var dayName: String? = null,
    var date: String? = null,
    var timeId: String? = null,
    var fromTime: String? = null,
    var toTime: String? = null,
    var orderId: Int = 0,
    var isSohour: Boolean? = null,
    var sohourMessage: String? = null,
) : Parcelable
