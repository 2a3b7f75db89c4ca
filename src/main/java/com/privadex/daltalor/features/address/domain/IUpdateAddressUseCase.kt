package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

/**
 * Sends edits to an existing address; the success value is the updated address.
 */
interface IUpdateAddressUseCase {
    suspend operator fun invoke(address: AddressResponseUiModel): Result<AddressResponseUiModel>
}
