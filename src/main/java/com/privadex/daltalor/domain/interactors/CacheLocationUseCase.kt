/*
 * Saves a chosen location in two places: the user, store and city identifiers go into the session
 * service as strings, and the coordinates and store flags go into shared preferences.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.location.presentation.chooselocation.LocationSupportUIModel
import com.daltalor.preferences.session.SessionService

class CacheLocationUseCase(
    private val sharedPreference: SharedPreference,
    private val sessionService: SessionService
) : ICacheLocationUseCase {
    override fun invoke(
        item: LocationSupportUIModel,
        latitude: String,
        longitude: String
    ): Unit? {
        sessionService.userUUID = item.uuId.toString()
        sessionService.storeId = item.storeId.toString()
        sessionService.cityId = item.cityId.toString()

        sharedPreference.saveString("LAST_LATITUDE", latitude)
        sharedPreference.saveString("LAST_LONGITUDE", longitude)
        sharedPreference.saveBoolean("STORE_IN_REGION", item.inRegion)
        // A null storeOnDemand is saved as false, so this key always holds a definite value.
        sharedPreference.saveBoolean("IS_STORE_ON_Demand", item.storeOnDemand==true)
        // Returns a non-null Unit even though the declared type allows null.
        return Unit
    }
}
