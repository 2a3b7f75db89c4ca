/*
 * Holds an order's checkout and delivery data, parcelable so it can be passed between Android
 * components, and derives two views from it. getDeliveryDateFormatted first calls formatTimeSlot
 * to split deliveryDate into a day label and a normalized date. It then joins these with the
 * AM/PM-converted fromTime and toTime and the localized connector words.
 * createPurchaseProductModel turns totalPrice and the product list into an analytics purchase
 * event.
 */
package com.privadex.daltalor.features.checkout.models

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.analytics.toEventData
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.changeDateFromDashToSlash
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPM
import com.privadex.daltalor.utils.extensions.getDayName
import com.privadex.daltalor.utils.extensions.isDateEqualToday
import com.daltalor.analytics.AnalyticsData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@Keep
@Parcelize
data class OrderUIModel(
    var storeId: String? = null,
    var timeSlotId: Int,
    var cityId: Int,
    var customerAddressId: String,
    var paymentType: String,
    var note: String? = null,
    var deliveryAddress: String? = null,
    var orderId: Int = 0,
    var orderNumber: String? = null,
    var status: String? = null,
    var deliveryDate: String? = null,
    var fromTime: String? = null,
    var toTime: String? = null,
    var price: Double = 0.0,
    var totalPrice: Double = 0.0,
    var product: List<ProductUIModel>? = null,
) : Parcelable {
    /**
     * The result reads day label, date, the to-label, start time, the and-label and end time. Any
     * missing part is interpolated by Kotlin as the text null.
     */
    fun getDeliveryDateFormatted(language: String, context: Context): String {
        val slot = formatTimeSlot(language, context)
        val day1 = slot.dayName
        val date = slot.date?.changeDateFromDashToSlash(language)
        val to = context.getString(R.string.label_text_to)

        val fromFormatted = if (slot.fromTime != null) {
            slot.fromTime?.changeTimeFormatToAMPM(language)
        } else {
            null
        }

        val and = context.getString(R.string.label_text_and)

        val toFormatted = if (slot.toTime != null) {
            slot.toTime?.changeTimeFormatToAMPM(language)
        } else {
            null
        }
        return "$day1, $date, $to $fromFormatted $and $toFormatted"
    }

    private fun formatTimeSlot(language: String, context: Context): SelectedDateWithTime {
        // The day label is the localized today string when deliveryDate falls on today, otherwise
        // the weekday name from getDayName. It is null when deliveryDate is null.
        val date = deliveryDate.let {
            val isToday = deliveryDate?.isDateEqualToday(language) ?: false
            if (isToday) {
                context.getString(R.string.label_text_today)
            } else {
                deliveryDate?.let { getDayName(it, language) }
            }
        }

        val day = if (deliveryDate != null) {
            val locale = Locale(language)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)

            try {
                // Parsing and formatting with the same pattern normalizes the text, because
                // SimpleDateFormat is lenient by default, so a single-digit month or day comes
                // back zero-padded. An unparseable date is logged and yields an empty string.
                val date1 = simpleDateFormat.parse(deliveryDate!!)
                var format = if (date1 != null) {
                    simpleDateFormat.format(date1)
                } else {
                    null
                }
                format.toString()
            } catch (e: ParseException) {
                Timber.e(e.message!!)
                ""
            }
        } else {
            null
        }

        return SelectedDateWithTime(date, day, "", fromTime, toTime, 0)
    }

    fun createPurchaseProductModel(): AnalyticsData.PurchaseProduct {
        // The total is sent as text, so 12.5 becomes "12.5".
        val totalPrice = totalPrice.toString()
        // This is null when product is null; otherwise each item is converted to event data and
        // copied into an ArrayList.
        val products = product?.map { it.toEventData() }?.let { ArrayList(it) }
        return AnalyticsData.PurchaseProduct(
            total = totalPrice,
            item = products
        )
    }
}
