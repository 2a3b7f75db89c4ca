package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel

/**
 * Marks the given address as the default; the success value is the saved address.
 */
interface IUpdateDefaultAddressUseCase {
    suspend operator fun invoke(address: AddressResponseUiModel): Result<SetAddressResponseUIModel>
}
