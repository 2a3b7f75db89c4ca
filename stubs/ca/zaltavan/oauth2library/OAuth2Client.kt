// Stand-in for the OAuth2 client library's OAuth2Client (not served here): password, client-credentials and refresh-token grants posted with OkHttp to the token URL.
package ca.zaltavan.oauth2library

import android.os.Looper
import kotlin.concurrent.thread
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Posts each grant as a form carrying the client id and secret to the site URL: a password grant
 * when the username is not blank, else client credentials, or a refresh token. Called on the main
 * thread, the callback runs on a worker thread, and a thrown error becomes a response with code 0.
 */
class OAuth2Client(builder: Builder) {
    val clientId = builder.clientId
    val clientSecret = builder.clientSecret
    val site = builder.site
    val username = builder.username
    val password = builder.password
    private val okHttpClient = builder.okHttpClient ?: OkHttpClient()

    fun requestAccessToken(callback: OAuthResponseCallback) = answer(callback) {
        if (username.isNotBlank()) post(hashMapOf("grant_type" to "password", "username" to username, "password" to password), intArrayOf(1, 2, 3))
        else post(hashMapOf("grant_type" to "client_credentials"), intArrayOf(2, 3))
    }

    fun refreshAccessToken(refreshToken: String, callback: OAuthResponseCallback) = answer(callback) {
        post(hashMapOf("grant_type" to "refresh_token", "refresh_token" to refreshToken), intArrayOf(2, 3))
    }

    // Off the main thread the answer comes before this returns; on it, from a worker thread.
    private fun answer(callback: OAuthResponseCallback, request: () -> OAuthResponse) {
        if (Looper.myLooper()?.let { it == Looper.getMainLooper() } == true) thread { callback.onResponse(request()) }
        else callback.onResponse(request())
    }

    private fun post(fields: HashMap<String, String>, authSteps: IntArray): OAuthResponse {
        val form = FormBody.Builder()
        Utils.postAddIfValid(form, fields.apply { put("client_id", clientId); put("client_secret", clientSecret) })
        val client = okHttpClient.newBuilder().authenticator(OAuth2Authenticator(AuthState(authSteps), this)).build()
        return try {
            client.newCall(Request.Builder().url(site).post(form.build()).build()).execute()
                .use { OAuthResponse(it.code, it.body?.string()) }
        } catch (e: Exception) {
            OAuthResponse(0, e.message)
        }
    }

    class Builder(
        internal val username: String,
        internal val password: String,
        internal val clientId: String,
        internal val clientSecret: String,
        internal val site: String,
    ) {
        internal var okHttpClient: OkHttpClient? = null

        constructor(clientId: String, clientSecret: String, site: String) : this("", "", clientId, clientSecret, site)

        constructor(site: String) : this("", "", site)

        fun okHttpClient(client: OkHttpClient) = apply { okHttpClient = client }

        fun build() = OAuth2Client(this)
    }
}
