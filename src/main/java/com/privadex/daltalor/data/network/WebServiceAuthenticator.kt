/*
 * OkHttp calls authenticate on an auth challenge; the token comes from the session, else the
 * stored preference, and is set as a bearer header on a copy of the request.
 */
package com.privadex.daltalor.data.network

import com.privadex.daltalor.data.prefs.SharedPreference
import com.daltalor.preferences.session.ISessionService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

// NetworkClient's 401 handler: retries once with the access token stored since, else gives up.
class WebServiceAuthenticator(private val sharedPreference: SharedPreference, private val sessionService: ISessionService) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = sessionService.accessToken ?: sharedPreference.getString("ACCESS_TOKEN")
        val bearer = "Bearer $token"
        // Returning null stops OkHttp: an empty token, or a request that already sent this same
        // bearer, would just resend an identical call.
        if (token.isEmpty() || response.request.header("Authorization") == bearer) return null
        return response.request.newBuilder().header("Authorization", bearer).build()
    }
}
