/*
 * Holds one address for the location screens as a Parcelable value, so it can be passed through
 * Android bundles and intents; @Keep keeps shrinking tools from removing or renaming it.
 */
package com.privadex.daltalor.features.location.presentation.accesslocation.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only apartment, floor and building have no defaults, so every caller must pass them, even as
 * null; latitude and longitude are strings and default to empty.
 */
@Keep
@Parcelize
data class AddressResponseUiModel(
    var id: Int? = null,
    var title: String = "",
    var nationalAddress: String? = "",
    var note: String? = null,
    var latitude: String = "",
    var longitude: String = "",
    var apartment: String?,
    var floor: String?,
    var building: String?,
    var isStoreOnDemand: Boolean? = null,
    var onDemandSla: Int? = null,
    var onDemandFrom: String? = null,
    var onDemandTo: String? = null,
    var isDefault: Boolean? = null,
    var inRegion: Boolean? = null,
    var storeId: String? = null,
    var cityId: String? = null
): Parcelable
