package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

/**
 * Sends edits to an existing address; the success value is untyped.
 */
interface IUpdateAddressUseCase {
    suspend operator fun invoke(address: AddressResponseUiModel): Result<*>
}
