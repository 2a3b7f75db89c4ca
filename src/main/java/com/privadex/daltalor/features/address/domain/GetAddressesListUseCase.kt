/*
 * Fetches the saved addresses and maps each one to its UI model; a failed fetch comes back as the
 * same failed Result.
 */
package com.privadex.daltalor.features.address.domain

import com.privadex.daltalor.features.location.presentation.accesslocation.models.mapToAddressUIModel

class GetAddressesListUseCase(
    private val addressRepo: AddressRepo
) : IGetAddressesListUseCase {
    override suspend fun invoke() =
        addressRepo
            .getAddressesList()
            .map {
                it.addressesResponse.addressesList.map { it.mapToAddressUIModel() }
            }
}
