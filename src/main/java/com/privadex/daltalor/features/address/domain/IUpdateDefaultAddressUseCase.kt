package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel

/**
 * Marks the given address as the default; the success value is untyped.
 */
interface IUpdateDefaultAddressUseCase {
    suspend operator fun invoke(address: AddressResponseUiModel): Result<*>
}
