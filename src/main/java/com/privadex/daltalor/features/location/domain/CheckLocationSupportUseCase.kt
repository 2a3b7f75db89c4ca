/*
 * Implements the location-support check by passing the coordinates to the address repository, with
 * the language id sent as its region code.
 */
package com.privadex.daltalor.features.location.domain

import com.privadex.daltalor.features.address.domain.AddressRepo

class CheckLocationSupportUseCase(
    private val addressRepo: AddressRepo
) : ICheckLocationSupportUseCase {
    override suspend fun invoke(
        langLatString: String?,
        langLongString: String?,
        languageId: String?
    ) = addressRepo.checkLocationSupport(
        lat = langLatString,
        lng = langLongString,
        regionCode = languageId
    )
}
