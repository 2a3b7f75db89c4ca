/*
 * Declares the session contract: synchronous properties for identifiers, tokens and config,
 * one-shot flag setters, and Flow-based reads with suspend writes for the cart count and order
 * type.
 */
package com.daltalor.preferences.session

import com.daltalor.shared.models.ApiConfig
import kotlinx.coroutines.flow.Flow

interface SessionService {

	var userUUID: String
	var userId: String
	var storeId: String
	var cityId: String
	var fcmToken: String
	var language: String
	var userMobile: String
	/**
	 * Suspends, so callers must invoke it from a coroutine or another suspend function.
	 */
	suspend fun clearSession()
	val byKey : String?
	fun setIsGoHome(value : Boolean)
	fun setIsGuest(value : Boolean)

	/**
	 * A Flow rather than a plain value, so collectors see later changes as well as the current
	 * count.
	 */
	val cartTotalItemsCount : Flow<Int>


	suspend fun setCartTotalItemsCount(count : Int)

	val refreshToken : String?
	var accessToken : String
	var apiConfig: ApiConfig
	val orderType : Flow<Int?>
	suspend fun setOrderType(value: Int)

	fun removeAccessToken()
	fun removeRefreshToken()
	fun setRefreshToken(value: String)

	fun removeAppConfig()

	fun setUserOnboardedOnPaymentTooltip(): Unit?
	fun userOnboardedOnPaymentTooltip() : Boolean
}
