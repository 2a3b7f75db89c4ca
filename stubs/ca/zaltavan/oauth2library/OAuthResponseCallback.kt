// Stand-in for the OAuth2 client library's OAuthResponseCallback (not served here): receives the token answer, successful or not.
package ca.zaltavan.oauth2library

fun interface OAuthResponseCallback {
    fun onResponse(response: OAuthResponse)
}
