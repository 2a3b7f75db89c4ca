/*
 * Serves as one shared implementation behind many dependency definitions and comparators, with the
 * constructor's classId choosing the branch that runs on each invoke call. Branches that take a
 * Koin Scope in p1 resolve their dependencies with get and build a logger, repository,
 * interceptor, HTTP client, Retrofit instance, preference store or session service. Branches 10 to
 * 14 instead treat p1 and p2 as plain values to compare or convert. The networking branches depend
 * on each other through the scope: the OkHttp client needs the interceptors and the session
 * service, and both Retrofit branches need that client. A classId outside 0 to 28 falls through to
 * building the session service.
 */
package com.daltalor.logging

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.privadex.daltalor.data.migration.LocalDataMigrator
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.address.data.AddressApis
import com.privadex.daltalor.features.address.data.AddressRepoImpl
import com.privadex.daltalor.features.address.data.HuaweiReverseGecodingApis
import com.privadex.daltalor.features.auth.data.AppApis
import com.privadex.daltalor.features.auth.data.AuthApis
import com.privadex.daltalor.features.auth.data.LoginRepo
import com.privadex.daltalor.features.auth.data.VerificationRepo
import com.privadex.daltalor.features.categorieslist.data.CategoriesListRepo
import com.privadex.daltalor.features.checkout.models.TimeResponseUiModel
import com.privadex.daltalor.features.home.data.HomeApis
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.location.data.AccessLocationRepo
import com.privadex.daltalor.features.location.data.ServiceNotAvailableRepo
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupApis
import com.privadex.daltalor.features.products.data.ProductsApis
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.splash.data.SplashRepo
import com.daltalor.design.designsystem.components.inputFields.state.InputFieldState
import com.daltalor.navigation.AppNavigator
import com.daltalor.network.di.factory.RetrofitFactory
import com.daltalor.network.interceptor.AccessTokenInterceptor
import com.daltalor.network.interceptor.HeadersInterceptor
import com.daltalor.network.interceptor.NetworkConnectionInterceptor
import com.daltalor.network.interceptor.RefreshTokenAuthenticator
import com.daltalor.preferences.session.SessionService
import com.daltalor.preferences.session.SessionServiceImpl
import com.daltalor.preferences.sharedpref.crypto.ICryptoPrefs
import com.daltalor.preferences.sharedpref.crypto.jetpack.JetpackEncryptedPreference
import com.daltalor.preferences.sharedpref.crypto.jetpack.JetpackSecurityCryptoPrefs
import com.daltalor.preferences.sharedpref.dataStore.ILocalDataStore
import com.daltalor.preferences.sharedpref.dataStore.LocalDataStore

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Shared body of several Koin definitions and comparators; [classId] selects which one runs.
 */
class ModuleDefinition(
    val classId: Int
) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts its arguments to the types it expects, so passing the wrong type throws
     * ClassCastException; p2 is read only by branches 10 to 14.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Most branches construct a new object on every call, so whether callers share an instance
        // depends on how the definition is registered, not on this code.
        return when (classId) {
            0 -> with(p1 as Scope) {
                // Wraps a single FileLogger in a list; androidContext() only works when Koin was
                // started with an Android context, otherwise it throws.
                listOf(
                    FileLogger(androidContext())
                )
            }
            1 -> with(p1 as Scope) {
                // Each get resolves from this scope and throws if no definition for the type is
                // registered, so every type fetched in these branches must be declared in a loaded
                // module.
                val preference = get<SharedPreference>()
                val appApis = get<AppApis>()
                val migrator = get<LocalDataMigrator>()
                SplashRepo(preference, appApis, migrator)
            }
            2 -> with(p1 as Scope) {
                val service = get<SessionService>()
                val preference = get<SharedPreference>()
                AccessLocationRepo(preference, service)
            }
            3 -> with(p1 as Scope) {
                val preference = get<SharedPreference>()
                val addressApis = get<AddressApis>()
                val appApis = get<AppApis>()
                val service = get<SessionService>()
                val reverseGeocodingApis = get<HuaweiReverseGecodingApis>()
                // The constructor takes the session service first, unlike the order of the get
                // calls; the order of resolution itself has no effect on the result.
                AddressRepoImpl(service, preference, addressApis, appApis, reverseGeocodingApis)
            }
            4 -> with(p1 as Scope) {
                val authApis = get<AuthApis>()
                val preference = get<SharedPreference>()
                ServiceNotAvailableRepo(authApis, preference)
            }
            5 -> with(p1 as Scope) {
                val authApis = get<AuthApis>()
                val appApis = get<AppApis>()
                val service = get<SessionService>()
                val preference = get<SharedPreference>()
                VerificationRepo(authApis, appApis, service, preference)
            }
            6 -> with(p1 as Scope) {
                val authApis = get<AuthApis>()
                val service = get<SessionService>()
                val preference = get<SharedPreference>()
                LoginRepo(authApis, service, preference)
            }
            7 -> with(p1 as Scope) {
                val homeApis = get<HomeApis>()
                val addressApis = get<AddressApis>()
                val appApis = get<AppApis>()
                val productsApis = get<ProductsApis>()
                val service = get<SessionService>()
                val preference = get<SharedPreference>()
                HomeRepo(homeApis, addressApis, appApis, productsApis, service, preference)
            }
            8 -> with(p1 as Scope) {
                val preference = get<SharedPreference>()
                val productsApis = get<ProductsApis>()
                CategoriesListRepo(preference, productsApis)
            }
            9 -> with(p1 as Scope) {
                val service = get<SessionService>()
                val preference = get<SharedPreference>()
                val productsApis = get<ProductsApis>()
                val productGroupApis = get<ProductGroupApis>()
                ProductsRepo(service, preference, productsApis, productGroupApis)
            }
            10 -> {
                // Orders two time slots by the text of fromTime, character by character: strings
                // 08:00 and 10:30 first differ at '0' versus '1', giving a negative result, so the
                // 08:00 slot sorts first.
                val c1 = p1 as TimeResponseUiModel
                val c2 = p2 as TimeResponseUiModel
                c1.fromTime.toString()
                    .compareTo(c2.fromTime.toString())
            }
            11 -> {
                // Same comparison as branch 10, so both produce the same order for the same pair.
                val c1 = p1 as TimeResponseUiModel
                val c2 = p2 as TimeResponseUiModel
                c1.fromTime.toString()
                    .compareTo(c2.fromTime.toString())
            }
            12 -> {
                // Same comparison again; a null p1 or p2 fails the cast and throws.
                val c1 = p1 as TimeResponseUiModel
                val c2 = p2 as TimeResponseUiModel
                c1.fromTime.toString()
                    .compareTo(c2.fromTime.toString())
            }
            // p1 is ignored; toMap returns a new read-only map holding the same entries as p2.
            13 -> (p2 as Map<*, *>).toMap()
            14 -> {
                val state = p2 as InputFieldState
                // Captures three fields of the input state under fixed string keys, so any code
                // reading this map back must use exactly these names; p1 is ignored.
                mapOf(
                    "inputValue" to state.inputValue,
                    "validationError" to state.validationError,
                    "isFirstValidationSkipped" to state.isFirstValidationSkipped
                )
            }
            // Returns the AppLogger object itself rather than constructing one, so every call
            // yields the same reference.
            15 -> AppLogger
            16 -> with(p1 as Scope) {
                CrashlyticsAgent(
                    get<LoggerManager>()
                )
            }
            // Needs nothing from the scope, so p1 is not read.
            17 -> AppNavigator()
            18 -> with(p1 as Scope) {
                NetworkConnectionInterceptor(
                    androidContext()
                )
            }
            19 -> with(p1 as Scope) {
                AccessTokenInterceptor(
                    get<SessionService>()
                )
            }
            20 -> with(p1 as Scope) {
                RefreshTokenAuthenticator(
                    get<SessionService>()
                )
            }
            21 -> with(p1 as Scope) {
                HeadersInterceptor(
                    get<SessionService>()
                )
            }
            22 -> with(p1 as Scope) {
                ChuckerInterceptor(
                    androidContext()
                )
            }
            23 -> with(p1 as Scope) {
                // The interceptors and authenticator are taken from the container rather than
                // built inline, so their own definitions decide how they are constructed.
                val networkConnectionInterceptor = get<NetworkConnectionInterceptor>()
                val accessTokenInterceptor = get<AccessTokenInterceptor>()
                val refreshTokenAuthenticator = get<RefreshTokenAuthenticator>()
                val headersInterceptor = get<HeadersInterceptor>()
                // Resolved, but not added to the interceptor chain
                get<ChuckerInterceptor>()
                val sessionService = get<SessionService>()
                // The configured base URL must be present
                sessionService.apiConfig.appBaseUrl!!
                OkHttpClient.Builder().apply {
                    // Connect and read timeouts bound single phases, while the call timeout caps
                    // the whole call, including redirects and authenticator retries, at one
                    // minute.
                    connectTimeout(1, TimeUnit.MINUTES)
                    readTimeout(1, TimeUnit.MINUTES)
                    callTimeout(1, TimeUnit.MINUTES)
                    // Connections to the pinned host must present a certificate chain whose
                    // public-key SHA-256 matches this pin or OkHttp fails the call; hosts without
                    // a pin are not checked.
                    certificatePinner(
                        certificatePinner = CertificatePinner.Builder()
                            .add(
                                "api.buyer-shop.example",
                                "sha256/oLzEqoKjn6pdjZ1G2ydwtLz6aXDcSAfukMttv8DJ8Xs="
                            )
                            .build()
                    )

                    // Application interceptors run in the order added, so the connectivity check
                    // runs before the token and header interceptors touch the request.
                    addInterceptor(networkConnectionInterceptor)
                    addInterceptor(accessTokenInterceptor)
                    addInterceptor(headersInterceptor)
                    // OkHttp calls the authenticator only after a 401 response, letting it supply
                    // a retried request or give up.
                    authenticator(refreshTokenAuthenticator)
                    // Delegates to OkHttp's default hostname check, comparing the hostname with
                    // the names in the server certificate.
                    hostnameVerifier { hostname, session -> OkHostnameVerifier.verify(hostname, session) }
                }.build()
            }
            24 -> with(p1 as Scope) {
                // Both Retrofit branches share the one OkHttpClient, so its interceptors, timeouts
                // and pinning apply to their requests too.
                RetrofitFactory(
                    get<OkHttpClient>(),
                    get<SessionService>()
                ).create(
                    get<SessionService>().apiConfig.appBaseUrl!!
                )
            }
            25 -> with(p1 as Scope) {
                // Uses a fixed base URL instead of the session's configured one, while still going
                // through the shared client.
                RetrofitFactory(
                    get<OkHttpClient>(),
                    get<SessionService>()
                ).create(
                    "https://siteapi.cloud.huawei.com/"
                )
            }
            26 -> with(p1 as Scope) {
                // Both encrypted preference types are built only from the application context.
                JetpackEncryptedPreference(
                    androidContext()
                )
            }
            27 -> with(p1 as Scope) {
                JetpackSecurityCryptoPrefs(
                    androidContext()
                )
            }
            28 -> with(p1 as Scope) {
                // The same context supplies both the old preferences file for migration and the
                // location of the new DataStore file.
                val context  =  androidContext()
                // The corruption handler replaces an unreadable file with empty preferences
                // instead of failing reads, and the SharedPreferences migration runs before the
                // first data is served. Each invocation creates a new DataStore on the same file,
                // and DataStore allows only one active instance per file in a process.
                LocalDataStore(
                    dataSource = PreferenceDataStoreFactory.create(
                        corruptionHandler = ReplaceFileCorruptionHandler(
                            produceNewData = { emptyPreferences() }
                        ),
                        migrations = listOf(
                            SharedPreferencesMigration(
                                context = context,
                                sharedPreferencesName = QualifierModule.PREF_FILE_NAME,
                            )
                        ),
                        scope = CoroutineScope(
                            Dispatchers.IO + SupervisorJob()
                        ),
                        produceFile = { context.preferencesDataStoreFile(name = QualifierModule.DATASTORE_FILE_NAME) }
                    )
                )
            }
            else -> with(p1 as Scope) {
                // Reached for any classId not matched above, including negative values, and builds
                // the session service from the encrypted preferences and the local data store.
                val prefs = get<ICryptoPrefs>()
                val store = get<ILocalDataStore>()
                SessionServiceImpl(prefs, store)
            }
        }
    }
}
