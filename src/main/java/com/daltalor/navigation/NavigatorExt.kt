/*
 * Turns Android resource IDs, given directly or as a navigation action's ID, into their resource
 * entry names using the Context held by Koin.
 */
package com.daltalor.navigation

import android.content.Context
import androidx.navigation.NavDirections
import org.koin.mp.KoinPlatform

fun resolveDestinationName(resourceId: Int): String = KoinPlatform.getKoin().get<Context>().resources.getResourceEntryName(resourceId)

fun resolveDirectionName(directions: NavDirections): String = KoinPlatform.getKoin().get<Context>().resources.getResourceEntryName(directions.actionId)
