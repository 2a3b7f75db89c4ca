/*
 * Registers the singletons that build the API client: a logging service, a 5 MB disk cache, a
 * builder that makes Chucker interceptors, an error handler and the ApiClient itself. ApiClient
 * takes its collaborators through get(). Gson and SessionService are resolved the same way but are
 * not declared in this module, so another loaded module must provide them.
 */
@file:JvmName("NetworkModuleKt")

package com.daltalor.network.di.module

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.daltalor.logging.NetworkLoggingService
import com.daltalor.network.client.ApiClient
import com.daltalor.network.client.INetworkClient
import com.daltalor.network.client.NetworkClientBuilder
import com.daltalor.network.error.INetworkErrorHandler
import com.daltalor.network.error.NetworkErrorHandler
import com.daltalor.preferences.session.SessionService
import java.io.File
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val networkModule: Module =
    module {

        single { "BASE console logging" }

        single { NetworkLoggingService() }

        // The binding is the nullable Cache? type, so consumers must request it under that type.
        single<Cache?> {
            // 5 * 1024 * 1024 = 5,242,880 bytes, which fits in an Int before being widened to
            // Long.
            val cacheSize = (5 * 1024 * 1024).toLong()
            val cacheDir = File(androidContext().cacheDir, "http_cache")
            Cache(cacheDir, cacheSize)
        }

        single {
            // The builder gets a lambda that makes one interceptor from whatever context it is
            // given, with response bodies always read.
            NetworkClientBuilder { context ->
                ChuckerInterceptor.Builder(context)
                    .maxContentLength(39813375360)
                    .alwaysReadResponseBody(true)
                    .build()
            }
        }
        single<INetworkErrorHandler> {
            NetworkErrorHandler(gson = get())
        }

        single<INetworkClient> {
            // baseUrl is read from SessionService only when this singleton is first created, so a
            // later apiConfig change does not reach this client.
            ApiClient(
                context = androidContext(),
                baseUrl = get<SessionService>().apiConfig.baseUrl,
                sessionService = get(),
                networkLoggingService = get(),
                errorHandler = get(),
                networkClientBuilder = get(),
                cache = get()
            )
        }
    }
