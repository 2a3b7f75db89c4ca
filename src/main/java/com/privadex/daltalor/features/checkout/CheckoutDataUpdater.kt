/*
 * Turns one piece of untyped data into a new checkout UI state, with classId choosing how the data
 * is read. Id 0 takes a cart summary and builds a delivery-time message from the view model's
 * selected date. Id 1 takes a coupon list, and any other id takes delivery-time responses and
 * turns them into a scheduled-delivery flag. Only the last branch clears loading. The caller must
 * pair each classId with the matching data type, because every branch casts without checking and a
 * null or wrongly typed value fails.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.models.responses.DeliveryTimesResponse
import com.privadex.daltalor.features.cart.presentation.mapToCartSummaryResponseUiModel
import com.privadex.daltalor.features.checkout.models.mapToDeliveryTimeUiModel
import com.privadex.daltalor.features.common.coupons.CouponAction
import com.privadex.daltalor.features.common.coupons.mapToCouponUIModelList

class CheckoutDataUpdater(
    private val data: Any?,
    private val model: CheckoutViewModel,
    private val classId: Int
) : (CheckoutUiState) -> CheckoutUiState {

    override fun invoke(state: CheckoutUiState): CheckoutUiState {

        // The branch is picked only by classId, never by the runtime type of data.
        when (classId) {
            0 -> {
                val remote = data as CartSummaryRemote
                val uiData = remote.mapToCartSummaryResponseUiModel()
                return state.copy(
                    cartSummary = uiData,
                    deliveryTimeMessage = model.dateHandler.run {
                        // A null selection, a null timeId, or a sohour slot with a null message
                        // all fall back to the no-time string. The range string can never be null,
                        // so the elvis only applies to sohour slots. Example: dayName "Sun",
                        // fromTime "10", toTime "12" gives "Sun <from> 10 <to> 12".
                        model.selectedDateWithTime?.let { selected ->
                            selected.timeId?.let {
                                // Anything other than an explicit sohour slot shows the time range
                                (if (selected.isSohour == true)
                                    selected.sohourMessage
                                else
                                    "${selected.dayName} ${context.getString(R.string.from)} ${selected.fromTime} ${
                                        context.getString(R.string.to)
                                    } ${selected.toTime}")
                                    ?: context.getString(R.string.no_available_time_for_today)
                            } ?: context.getString(R.string.no_available_time_for_today)
                        } ?: context.getString(R.string.no_available_time_for_today)
                    }
                )
            }

            1 -> {
                // The coupons are mapped with the APPLY action and model.coupon.first. isLoading
                // is left unchanged.
                val list = data as List<CouponModelRemote>
                return state.copy(
                    couponsList = list.mapToCouponUIModelList(
                        CouponAction.APPLY,
                        model.coupon.first
                    )
                )
            }

            else -> {
                val list = data as List<DeliveryTimesResponse>
                // Days without a date or without any times are dropped, and the slots of the
                // remaining days are flattened into one list.
                val allTimes = list
                    .filter { it.date != null && !it.timeResponseList.isNullOrEmpty() }
                    .flatMap { it.mapToDeliveryTimeUiModel().timeResponseUiModel }

                // Only a slot whose timeAvailable and availableCapacity are both exactly true
                // counts, and null counts as no. Example: slots (true,false) and (true,true) give
                // true, while an empty list gives false.
                val hasAvailableTime = allTimes.isNotEmpty() && allTimes.any {
                    it.timeAvailable == true && it.availableCapacity == true
                }

                return state.copy(
                    isLoading = false,
                    isScheduledDeliveryAvailable = hasAvailableTime
                )
            }

        }

    }

}
