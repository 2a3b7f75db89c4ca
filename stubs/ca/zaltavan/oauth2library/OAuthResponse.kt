// Stand-in for the OAuth2 client library's OAuthResponse (not served here): the token endpoint's JSON answer (access_token, refresh_token, token_type, expires_in).
package ca.zaltavan.oauth2library

import org.json.JSONObject

class OAuthResponse internal constructor(code: Int, body: String?) {
    private val json = runCatching { JSONObject(body ?: "") }.getOrNull()
    val accessToken: String = json?.optString("access_token").orEmpty()
    val refreshToken: String = json?.optString("refresh_token").orEmpty()
    val tokenType: String = json?.optString("token_type").orEmpty()
    val expiresIn: Long? = json?.takeIf { it.has("expires_in") }?.optLong("expires_in")
    val isSuccessful: Boolean = code in 200..299 && accessToken.isNotEmpty()
}
