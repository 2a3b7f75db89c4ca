/*
 * Serves the home screen's data: remote calls for home data, offers, cart count, scale groups,
 * list membership and view events, each wrapped in ApiClient, plus reads of locally saved flags.
 * Store and city ids come from the shared session service. Scale groups are persisted locally as
 * JSON through a matching save and get pair.
 */
package com.privadex.daltalor.features.home.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.address.data.AddressApis
import com.privadex.daltalor.features.auth.data.AppApis
import com.privadex.daltalor.features.products.data.ProductsApis
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService

class HomeRepo(
    private val homeApis: HomeApis,
    private val addressApis: AddressApis,
    private val appApis: AppApis,
    private val productsApis: ProductsApis,
    val sessionService: SessionService,
    val sharedPreferences: SharedPreference,
) {
    suspend fun addProductToList(listId: Int, productId: Int) = ApiClient.invoke {
        // Adding sends the session's store and city ids, while removal identifies the entry by
        // list and product id alone.
        productsApis.addProductToList(sessionService.storeId, sessionService.cityId, listId, productId)
    }

    suspend fun removeProductFromList(listId: Int, productId: Int) = ApiClient.invoke {
        productsApis.removeProductFromList(listId, productId)
    }

    fun getHomeData() = ApiClient.callAsFlow { homeApis.getHomeData(sessionService.storeId) }
    suspend fun getOffers() = ApiClient.invoke { homeApis.getOffersData(sessionService.storeId) }
    suspend fun getScalesGroup() = ApiClient.invoke { appApis.getScalesGroup() }

    // Scale groups are cached in preferences as a JSON list
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val savedJson = sharedPreferences.getString("scales_group")

        // Nothing saved yet, or an empty stored value, yields an empty list without calling Gson.
        return if (savedJson.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ScaleGroupsUIModel items rather than untyped maps.
            val savedGroupType = object : TypeToken<List<ScaleGroupsUIModel>>() {}.type
            Gson().fromJson(savedJson, savedGroupType)
        } else {
            emptyList()
        }
    }

    fun saveScalesGroups(scalesGroups: List<ScaleGroupsUIModel>) {
        // Uses the same key getScalesGroups reads, replacing any previously saved list.
        sharedPreferences.saveString("scales_group", Gson().toJson(scalesGroups))
    }

    suspend fun getTotalItemsCount() =
        ApiClient.invoke { homeApis.getTotalItemsInCart() }

    suspend fun sendViewEvent(
        event: String, listIds: List<String>, bannerIds: List<String>
    ) = ApiClient.invoke {
        // Argument order differs from this method's parameters: list ids come first, then the
        // event.
        homeApis.sendViewEvent(listIds, event, bannerIds)
    }

    fun isNotifyMe(): Boolean {
        return sharedPreferences.getBoolean("IS_NOTIFY_USER")
    }

    fun isGuestUser() = sharedPreferences.getBoolean("IS_GUEST_USER")
}
