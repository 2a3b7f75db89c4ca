/*
 * Fetches the app config as a Result, and holds the preferences and data migrator that the splash
 * feature's use cases reach through it.
 */
package com.privadex.daltalor.features.splash.data

import com.privadex.daltalor.data.migration.LocalDataMigrator
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.auth.data.AppApis
import com.daltalor.network.client.ApiClient

class SplashRepo(
    val sharedPreferences: SharedPreference,
    val appApis: AppApis,
    val localDataMigrator: LocalDataMigrator
) {

    /**
     * The API call is run through ApiClient.invoke, and callers map the Result it returns.
     */
    suspend fun getAppConfig(): Result<AppConfigResponse> =
        ApiClient.invoke { appApis.getAppConfig() }

}
