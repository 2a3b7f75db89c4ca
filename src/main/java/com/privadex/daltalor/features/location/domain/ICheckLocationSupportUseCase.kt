/*
 * Declares an invokable suspend contract for checking location support, whose Result may hold a
 * null response.
 */
package com.privadex.daltalor.features.location.domain

import com.privadex.daltalor.data.models.responses.LocationSupportResponse

interface ICheckLocationSupportUseCase {
    suspend operator fun invoke(
        langLatString: String?,
        langLongString: String?,
        languageId: String?
    ): Result<LocationSupportResponse?>
}
