/*
 * Copies known entries from the SharedPreference store into SessionService and removes each
 * migrated key from the old store, except cart_items. It then rebuilds the API config from the
 * session's byKey string. Analytics events mark the start and end of the pass. Because migrateData
 * is a suspend function, it has to be called from a coroutine. Keys it does not recognise are left
 * in place.
 */
package com.privadex.daltalor.data.migration

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import com.daltalor.preferences.session.SessionService
import com.daltalor.shared.models.ApiConfig
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

class LocalDataMigrator(
    val sharedPreferences: SharedPreference,
    private val sessionService: SessionService
) {
    /**
     * A value of the wrong type makes its cast throw. That stops the loop and skips the finished
     * event, while keys already moved stay moved and removed.
     */
    suspend fun migrateData() {
        ClientAnalyticsEvents.fireEvents(AnalyticsData.DataMigrationStarted)
        // When getAll returns null the loop is skipped, but the API config is still decoded and
        // the finished event still fires.
        sharedPreferences.getAll()?.forEach { (key, value) ->
            when (key) {
                "USER_UUID" -> {
                    sessionService.userUUID = value as String
                    sharedPreferences.removeValue(key)
                }

                "USER_ID" -> {
                    sessionService.userId = value as String
                    sharedPreferences.removeValue(key)
                }
                "USER_MOBILE" -> {
                    sessionService.userMobile = value as String
                    sharedPreferences.removeValue(key)
                }

                // An empty stored token falls back to the current session value; nothing is written if both are empty
                "ACCESS_TOKEN" -> {
                    ((value as? String).takeUnless { it.isNullOrEmpty() }
                        ?: sessionService.accessToken.takeUnless { it.isEmpty() })
                        ?.let { sessionService.accessToken = it }
                    sharedPreferences.removeValue(key)
                }

                "REFRESH_TOKEN" -> {
                    ((value as? String).takeUnless { it.isNullOrEmpty() }
                        ?: sessionService.refreshToken.takeUnless { it.isNullOrEmpty() })
                        ?.let { sessionService.setRefreshToken(it) }
                    sharedPreferences.removeValue(key)
                }

                "FCM_TOKEN" -> {
                    sessionService.fcmToken = value as String
                    sharedPreferences.removeValue(key)
                }

                "language" -> {
                    sessionService.language = value as String
                    sharedPreferences.removeValue(key)
                }

                "STORE_ID" -> {
                    sessionService.storeId = value as String
                    sharedPreferences.removeValue(key)
                }

                "CITY_ID" -> {
                    sessionService.cityId = value as String
                    sharedPreferences.removeValue(key)
                }

                "IS_GUEST_USER" -> {
                    // Boolean flags are cast directly, so a stored string such as "true" would
                    // throw instead of being converted.
                    sessionService.setIsGuest(value as Boolean)
                    sharedPreferences.removeValue(key)
                }

                "is_go_home" -> {
                    sessionService.setIsGoHome(value as Boolean)
                    sharedPreferences.removeValue(key)
                }

                "cart_items" -> {
                    val type = object :
                        TypeToken<ConcurrentHashMap<Int, CartItemsResponse>>() {}.type
                    var itemsMap: ConcurrentHashMap<Int, CartItemsResponse>? = null
                    val json = value as? String
                    if (json != null && json.isNotEmpty()) {
                        itemsMap = Gson().fromJson(json, type)
                    }
                    // Quantities are summed as Doubles and then truncated, so items of 2.0 and 1.5
                    // give 3.5, stored as 3. Missing or empty JSON yields 0.
                    sessionService.setCartTotalItemsCount((itemsMap?.values?.sumOf { it.quantity } ?: 0.0).toInt())
                }

                else -> {}
            }
        }

        // When byKey is present it is parsed as ApiConfig JSON, and a malformed string makes
        // decodeFromString throw before the finished event.
        sessionService.byKey?.let {
            sessionService.apiConfig = Json.decodeFromString(ApiConfig.serializer(), it)
        }

        ClientAnalyticsEvents.fireEvents(AnalyticsData.DataMigrationFinished)
    }
}
