/*
 * Answers OkHttp authentication challenges by returning the failed request rebuilt with a bearer
 * token. If another call has already stored a newer token, that token is reused. Otherwise a
 * refresh goes through an OAuth2 client against the auth base URL, and the result either saves the
 * new tokens in SessionService or clears the session. Returning null tells OkHttp to stop retrying
 * and hand back the failed response.
 */
package com.daltalor.network.interceptor

import ca.zaltavan.oauth2library.OAuth2Client
import ca.zaltavan.oauth2library.OAuthResponse
import com.daltalor.network.config.NetworkConfig
import com.daltalor.preferences.session.SessionService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Refresh the access token if accessToken is expired
 */
class RefreshTokenAuthenticator(
    private val sessionService: SessionService,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // The lock makes concurrent 401s wait their turn, so only one of them refreshes; the
        // others then find the new token in the check below.
        return synchronized(this) {
        // Another request may have refreshed the tokens while this one waited; retry with them.
        val currentAccessToken = sessionService.accessToken
        // For example, a request sent with "Bearer a" while the store now holds "b" is retried
        // with "Bearer b" without another refresh.
        if (currentAccessToken.isNotEmpty() &&
            response.request.header("Authorization") != "Bearer " + currentAccessToken
        ) {
            return response.request.newBuilder()
                .header("Authorization", "Bearer " + currentAccessToken)
                .build()
        }
        val baseUrl = sessionService.apiConfig.authBaseUrl
        // This is a separate client with no authenticator set, so the refresh call cannot re-enter
        // this method.
        val client = OkHttpClient()
            .newBuilder()
            .connectTimeout(NetworkConfig.TIMEOUT, TimeUnit.MINUTES)
            .readTimeout(NetworkConfig.TIMEOUT,TimeUnit.MINUTES)
            .callTimeout(NetworkConfig.TIMEOUT,TimeUnit.MINUTES)
            .build()


        val refreshToken = sessionService.refreshToken.orEmpty()
        val builder = OAuth2Client.Builder(baseUrl)
            .okHttpClient(client)
        val authClient = builder.build()

        authClient.refreshAccessToken(refreshToken) { authResponse: OAuthResponse ->
            if (authResponse.isSuccessful) {
                val accessToken: String = authResponse.accessToken
                sessionService.accessToken = accessToken
                val newRefreshToken: String = authResponse.refreshToken
                sessionService.setRefreshToken(newRefreshToken)


                response.request.newBuilder()
                    .header("Authorization", "Bearer " + authResponse.accessToken)
                    .build()
            } else {
                // runBlocking makes this thread wait until clearSession finishes before
                // authenticate goes on.
                runBlocking {
                    sessionService.clearSession()
                }
            }
        }

        // The stored token is read again after the refresh attempt; an empty token returns null so
        // that OkHttp gives up on the request.
        return if (sessionService.accessToken.isEmpty()) {
            null
        } else {
            response.request.newBuilder()
                .header("Authorization", "Bearer " + sessionService.accessToken)
                .build()
        }
        }
    }
}
