/*
 * Logs a back stack result under the current route, or under the navigator's tag, only when it
 * differs from the initial value.
 */
package com.daltalor.navigation

import com.daltalor.logging.log

private fun <T : Any?> AppNavigator.receiveBackStackResult(
    initialValue: T,
    key: String,
    result: T?,
) {
  if (result != initialValue) {
    val currentDestRoute =
        navController?.currentBackStackEntry?.destination?.route
    log(
        currentDestRoute ?: tag,
        "Receiving Navigation Result <- ($key,$result)"
    )
  }
}
