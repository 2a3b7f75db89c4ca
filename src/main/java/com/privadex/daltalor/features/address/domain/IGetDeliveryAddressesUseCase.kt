/*
 * Contract for fetching delivery addresses as one UI model in a Result.
 */
package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.features.home.presentation.models.DeliveryAddressesUI

interface IGetDeliveryAddressesUseCase {
    suspend operator fun invoke(): Result<DeliveryAddressesUI>
}
