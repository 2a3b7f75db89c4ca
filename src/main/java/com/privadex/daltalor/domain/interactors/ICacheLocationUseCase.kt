/*
 * Contract that takes a location model plus the title and message for the not-supported case,
 * returning Unit?.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.features.location.presentation.chooselocation.LocationSupportUIModel

interface ICacheLocationUseCase {
    operator fun invoke(
        model: LocationSupportUIModel,
        notSupportedTitle: String,
        notSupportedMessage: String
    ): Unit?
}
