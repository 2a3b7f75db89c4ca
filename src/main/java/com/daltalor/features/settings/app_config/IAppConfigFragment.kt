/*
 * Declares the two actions on an AppConfigFragment: going up and restarting the app.
 */
package com.daltalor.features.settings.app_config

interface IAppConfigFragment {

    fun navigateUp(fragment: AppConfigFragment)

    fun restartApp(fragment: AppConfigFragment)
}
