/*
 * Contract for loading saved addresses as UI models, wrapped in a Result.
 */
package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

interface IGetAddressesListUseCase {
    suspend operator fun invoke(): Result<List<AddressResponseUiModel>>
}
