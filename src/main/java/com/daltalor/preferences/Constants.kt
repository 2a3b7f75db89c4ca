/*
 * Holds the key names under which the session service stores user, store, city, token and
 * cart-count values.
 */
package com.daltalor.preferences

object Constants {
	const val CART_TOTAL_ITEMS_COUNT = "CART_TOTAL_ITEMS_COUNT"
	const val USER_ID = "USER_ID"
	const val USER_UUID = "USER_UUID"
	const val STORE_ID = "STORE_ID"
	const val CITY_ID = "CITY_ID"
	const val FCM_TOKEN = "FCM_TOKEN"
	const val ACCESS_TOKEN = "ACCESS_TOKEN"

}
