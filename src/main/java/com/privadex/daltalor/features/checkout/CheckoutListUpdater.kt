/*
 * Writes a nullable delivery-time list into checkout state, with classId choosing the target. Id 0
 * stores it in coupons as given, even if null. Ids 1 and 2 store it in deliveryTimes with null
 * becoming empty, and id 2 also clears loading. Any other id requires a non-null list and throws
 * on null.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.features.checkout.models.DeliveryTimeUiModel

class CheckoutListUpdater(
    private val list: List<DeliveryTimeUiModel>?,
    private val classId: Int
) : (CheckoutUiState) -> CheckoutUiState {

    override fun invoke(state: CheckoutUiState): CheckoutUiState {
        when (classId) {
            0 -> return state.copy(coupons = list)
            1 -> return state.copy(
                deliveryTimes = list ?: listOf(),
            )

            2 -> return state.copy(
                deliveryTimes = list ?: listOf(),
                isLoading = false
            )

            else -> return state.copy(
                deliveryTimes = list!!,
            )
        }
    }

}
