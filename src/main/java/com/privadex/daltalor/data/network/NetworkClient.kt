/*
 * Builds Retrofit instances whose OkHttp client adds authorization, language, device and Accept
 * headers to every request, logs traffic through Chucker, hands authentication challenges to
 * WebServiceAuthenticator and pins a certificate for one host. Responses are parsed by a lenient
 * Gson with a fixed date pattern.
 */
package com.privadex.daltalor.data.network

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.prefs.SharedPreference
import com.daltalor.model.data.AppConfig
import com.daltalor.preferences.session.ISessionService
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class NetworkClient(private val sharedPreference: SharedPreference, private val sessionService: ISessionService) {

    private val gson: Gson
    private val appConfig:AppConfig = sessionService.appConfig
    private val hasCustomConfig: Boolean = false

    init {
        val gsonBuilder = GsonBuilder()
        // Lenient strictness lets Gson accept loosely formed JSON, such as unquoted names.
        gsonBuilder.setStrictness(Strictness.LENIENT)
        // The Z pattern expects a numeric zone offset such as +0000 after the seconds.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        gson = gsonBuilder.create()
    }

    private fun getClient(): OkHttpClient {
        val certificatePinner = CertificatePinner.Builder()
            .add(
                "api.buyer-shop.example",
                "sha256/" + "oLzEqoKjn6pdjZ1G2ydwtLz6aXDcSAfukMttv8DJ8Xs=",
            )
            .build()
        // A new client is built on each retrofit call, with two-minute connect and read timeouts.
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .addInterceptor { chain ->
                val original = chain.request()
                // Headers are computed per request, so a token or language stored later is picked
                // up without rebuilding the client.
                val requestBuilder = original.newBuilder()
                    .header("Authorization", getToken())
                    .header("x-language", getCurrentLanguage())
                    .header("X-DEVICE", "android")
                    .header("Accept", "application/json")
                chain.proceed(requestBuilder.build())
            }.addInterceptor(ChuckerInterceptor(DaltalorApp.application)).authenticator(
                WebServiceAuthenticator(sharedPreference, sessionService)
            ).apply {
                // Pinning here and the base URL choice in retrofit both depend on hasCustomConfig.
                if (hasCustomConfig.not()) {
                    certificatePinner(certificatePinner)
                }
            }
            .build()
    }

    private fun getCurrentLanguage(): String {
        var language = sharedPreference.getString("language")
        // An empty stored language falls back to the default locale's language code, for example
        // en.
        if (language.isEmpty()) {
            language = Locale.getDefault().language
        }
        return language
    }

    private fun getToken(): String {
        Timber.d("api_tokeeeeeeeeeen")
        // The header value is "Bearer " followed by the stored access token.
        return "Bearer " + sharedPreference.getString("ACCESS_TOKEN")
    }

    fun retrofit(baseUrl: String): Retrofit {
        // When hasCustomConfig is set, the base URL from the session's AppConfig replaces the
        // argument.
        var api = if(hasCustomConfig) appConfig.appBaseUrl else baseUrl
        return Retrofit.Builder().callFactory(getClient()).baseUrl(api).addConverterFactory(
            GsonConverterFactory.create(gson)
        ).addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
    }
}
