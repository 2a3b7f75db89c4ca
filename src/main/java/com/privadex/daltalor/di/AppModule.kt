/*
 * Registers app-wide Koin singletons: two named string values, an AppUriNavigator built from
 * resolved Navigator and HomeRepo, and one configured Firebase Remote Config instance.
 */
package com.privadex.daltalor.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.privadex.daltalor.R
import com.privadex.daltalor.config.AppUriNavigator
import com.privadex.daltalor.features.home.data.HomeRepo
import com.daltalor.navigation.Navigator

import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    single(named("DatabaseNameKey")) { "BuildConfig.DatabaseName" }
    single(named("PreferencesNameKey")) { "pref_key" }
    single<AppUriNavigator> {
        AppUriNavigator(
            navigator = get<Navigator>(),
            homeRepo = get<HomeRepo>()
        )
    }
    single {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                remoteConfigSettings {
                    // A zero interval lets every fetch bypass cached values.
                    minimumFetchIntervalInSeconds = 0
                })
            // Defaults from the XML resource apply until fetched values are activated.
            setDefaultsAsync(R.xml.remote_config)
        }
    }
}
