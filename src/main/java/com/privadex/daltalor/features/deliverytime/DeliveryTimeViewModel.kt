/*
 * Fetches delivery slots from the cart repository and posts a filtered list of UI models through a
 * single-fire event. The loading state wraps the call.
 */
package com.privadex.daltalor.features.deliverytime

import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.checkout.models.DeliveryTimeUiModel
import com.privadex.daltalor.features.checkout.models.mapToDeliveryTimeUiModel
import com.privadex.daltalor.utils.SingleLiveEvent

class DeliveryTimeViewModel(private val cartRepo: CartRepo) :
    MviViewModel<Any, Any, Any>(Any()) {

    val deliveryTimeObserver = SingleLiveEvent<List<DeliveryTimeUiModel>>()

    fun getDeliveryTime() {
        // Dates are dropped when they are null or when their time list is null or empty. For
        // example, three days where one has no times give two models. A retry runs the whole
        // request again, and errors show as a full screen.
        apiCall { cartRepo.getDeliveryTime() }
            .onStart { setLoading(true) }
            .onSuccess { dto ->
                deliveryTimeObserver.value = dto.filter { it.date != null && it.timeResponseList.isNullOrEmpty().not() }.map { filteredDateItem -> filteredDateItem.mapToDeliveryTimeUiModel() }
                setLoading(false)
            }
            .onRetry { getDeliveryTime() }
            .errorStrategy(ErrorStrategy.SCREEN)
            .execute()
    }
}
