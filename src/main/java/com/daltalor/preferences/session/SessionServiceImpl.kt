/*
 * Implements the session contract over two stores. Plain properties and one-shot setters read and
 * write string or boolean entries in the ICryptoPrefs instance. The cart count and order type live
 * in the preferences data store and are exposed as Flows. Missing strings read back as empty
 * through orEmpty, except refreshToken and byKey, which stay nullable. The API config is kept as a
 * JSON string and decoded on every read. clearSession removes the user, token and flag entries
 * plus the order type, but leaves the cart count, language, API config and payment tooltip flag in
 * place.
 */
package com.daltalor.preferences.session

import androidx.datastore.preferences.core.intPreferencesKey
import com.daltalor.preferences.Constants.ACCESS_TOKEN
import com.daltalor.preferences.Constants.CART_TOTAL_ITEMS_COUNT
import com.daltalor.preferences.Constants.CITY_ID
import com.daltalor.preferences.Constants.FCM_TOKEN
import com.daltalor.preferences.Constants.STORE_ID
import com.daltalor.preferences.Constants.USER_ID
import com.daltalor.preferences.Constants.USER_UUID
import com.daltalor.preferences.sharedpref.crypto.ICryptoPrefs
import com.daltalor.preferences.sharedpref.dataStore.ILocalDataStore
import com.daltalor.shared.models.ApiConfig
import com.daltalor.util.localization.LocaleManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SessionServiceImpl(
	private val encryptedSharedPref: ICryptoPrefs,
	private val localDataStore: ILocalDataStore
) : SessionService {

	/**
	 * Each string property reads with a null default and maps absence to "", so callers cannot
	 * tell an unset value from an empty stored one.
	 */
	override var userId: String
		get() = encryptedSharedPref.getString(USER_ID, null).orEmpty()
		set(value) {
			encryptedSharedPref.putString(USER_ID, value)
		}

	override var userUUID: String
		get() = encryptedSharedPref.getString(USER_UUID, null).orEmpty()
		set(value) {
			encryptedSharedPref.putString(USER_UUID, value)

		}

	override var storeId: String
		get() = encryptedSharedPref.getString(STORE_ID, null).orEmpty()
		set(value) {
			encryptedSharedPref.putString(STORE_ID, value)

		}

	override var cityId: String
		get() = encryptedSharedPref.getString(CITY_ID, null).orEmpty()
		set(value) {
			encryptedSharedPref.putString(CITY_ID, value)
		}

	override var fcmToken: String
		get() = encryptedSharedPref.getString(FCM_TOKEN, null).orEmpty()
		set(value) {
			encryptedSharedPref.putString(FCM_TOKEN, value)

		}

	override var userMobile: String
		get() = encryptedSharedPref.getString("USER_MOBILE", null).orEmpty()
		set(value) {
			encryptedSharedPref.putString("USER_MOBILE", value)

		}

	override fun setIsGoHome(value: Boolean) {
		encryptedSharedPref.putBoolean("is_go_home", value)
	}

	override fun setIsGuest(value: Boolean) {
		encryptedSharedPref.putBoolean("IS_GUEST_USER", value)

	}

	/**
	 * Emits 0 whenever the key holds nothing, for example before the first setCartTotalItemsCount
	 * call.
	 */
	override val cartTotalItemsCount: Flow<Int>
		get() = localDataStore.getPreference(intPreferencesKey(CART_TOTAL_ITEMS_COUNT)).map { it ?: 0 }

	override suspend fun setCartTotalItemsCount(count: Int) {
		localDataStore.savePreference(intPreferencesKey(CART_TOTAL_ITEMS_COUNT), count)
	}

	/**
	 * Written under "order_type"; orderType and clearSession use the same literal, so all three
	 * must stay equal.
	 */
	override suspend fun setOrderType(value: Int) {
		localDataStore.savePreference(key = intPreferencesKey("order_type"), value = value)
	}

	/**
	 * The literal equals the value of the ACCESS_TOKEN constant, so this removes the entry the
	 * accessToken property writes.
	 */
	override fun removeAccessToken() {
		encryptedSharedPref.remove("ACCESS_TOKEN")

	}

	override fun removeRefreshToken() {
		encryptedSharedPref.remove("REFRESH_TOKEN")

	}

	override fun setRefreshToken(value: String) {
		encryptedSharedPref.putString("REFRESH_TOKEN", value)
	}

	override fun removeAppConfig() {
		encryptedSharedPref.remove("api_config")
	}

	override fun setUserOnboardedOnPaymentTooltip(): Unit? =
		encryptedSharedPref.putBoolean("prepaid_onboarding" ,true)

	override fun userOnboardedOnPaymentTooltip(): Boolean {
		return encryptedSharedPref.getBoolean()
	}


	override var language: String
		// Read from the locale manager; writes go to the encrypted preferences
		get() = LocaleManager.getAppLanguage()
		set(value) {
			encryptedSharedPref.putString("language", value)
		}

	override var accessToken: String
		get() = encryptedSharedPref.getString(ACCESS_TOKEN, null).orEmpty()
		set(value) {
			encryptedSharedPref.putString(ACCESS_TOKEN, value)
		}
	override val refreshToken: String?
		get() = encryptedSharedPref.getString("REFRESH_TOKEN", null)

	/**
	 * Reads the raw "app_config" string and returns null when no entry exists.
	 */
	override val byKey: String?
		get() = encryptedSharedPref.getString("app_config", null)

	/**
	 * Decodes the stored JSON on each read and falls back to an ApiConfig of three empty strings
	 * when no entry exists; a stored string that cannot be decoded makes the getter throw a
	 * serialization exception.
	 */
	override var apiConfig: ApiConfig
		get() = encryptedSharedPref.getString("api_config", null)?.let { Json.decodeFromString<ApiConfig>(it) }
			?: ApiConfig("","","")
		set(value) {
			// Uses the default Json instance, the same one the getter decodes with, so a written
			// value reads back as an equal object.
			val encoded = Json.encodeToString(value)
			encryptedSharedPref.putString("api_config", encoded)
		}

	/**
	 * Emits null when no order type is stored, unlike cartTotalItemsCount, which substitutes 0.
	 */
	override val orderType: Flow<Int?>
		get() = localDataStore.getPreference(
			intPreferencesKey("order_type")
		)

	/**
	 * Removes each key one at a time, with the preference removals first and the suspending
	 * data-store removal last; if that final call fails, the earlier removals have already taken
	 * effect.
	 */
	override suspend fun clearSession() {
		encryptedSharedPref.remove(USER_ID)
		encryptedSharedPref.remove(USER_UUID)
		encryptedSharedPref.remove(STORE_ID)
		encryptedSharedPref.remove(CITY_ID)
		encryptedSharedPref.remove(FCM_TOKEN)
		encryptedSharedPref.remove("USER_MOBILE")
		encryptedSharedPref.remove(ACCESS_TOKEN)
		encryptedSharedPref.remove("REFRESH_TOKEN")
		encryptedSharedPref.remove("IS_GUEST_USER")
		encryptedSharedPref.remove("is_go_home")

		localDataStore.removePreference(intPreferencesKey("order_type"))

	}

	companion object
}
