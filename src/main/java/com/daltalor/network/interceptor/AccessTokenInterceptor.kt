package com.daltalor.network.interceptor

import com.daltalor.network.interceptor.InterceptorUtils.setHeader
import com.daltalor.preferences.session.SessionService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Inject the stored access token as Bearer into every authorized request
 * (requests to client/check-location are sent without it)
 */
internal class AccessTokenInterceptor(
    // Preferences service to get the access token from preference
    private val sessionService: SessionService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Read the access token from the preference
        val accessToken = sessionService.accessToken
        // No header is added when the token is empty. Any URL containing client/check-location is
        // skipped, including longer paths or query strings.
        if (sessionService.accessToken.isNotEmpty() && !chain.request().url.toString().contains("client/check-location")){
            requestBuilder.setHeader(name = "Authorization", headerValue = "Bearer $accessToken")
        }

        return chain.proceed(requestBuilder.build())
    }
}
