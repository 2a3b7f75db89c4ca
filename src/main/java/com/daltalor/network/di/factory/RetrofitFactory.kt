package com.daltalor.network.di.factory

import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.daltalor.preferences.session.SessionService

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory(
    private val okHttpClient: OkHttpClient,
    private val sessionService: SessionService,
) {

    /**
     * Retrofit uses the baseUrl argument; appBaseUrl is only null-checked and throws when unset.
     */
    fun create(baseUrl: String): Retrofit {
        // fails early when no app base URL is configured
        appBaseUrl!!

        // configure Gson to accept a mismatch in the JSON specification
        // (specifically when retrieving infinite or NaN values)
        val gson = GsonBuilder()
            .setStrictness(Strictness.LENIENT)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create()

        // baseUrl must end in '/', or build throws.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Read from sessionService on every access, never cached.
     */
    private val appBaseUrl
        get() =  sessionService.apiConfig.appBaseUrl
}
