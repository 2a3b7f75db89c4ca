/*
 * Answers OkHttp authentication challenges by stepping through a list of credential kinds held in
 * a shared AuthState. Each call to authenticate retries the failed request with a Basic
 * Authorization header built from either the user or the client credentials, or gives up.
 */
package ca.zaltavan.oauth2library

import java.nio.charset.StandardCharsets
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class OAuth2Authenticator(
    private val authState: AuthState,
    private val oAuth2Client: OAuth2Client
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        var authorization = ""
        // The position is advanced before the lookup, so each retry reads the next entry, and
        // since AuthState is shared the position carries over across calls.
        authState.position++
        when (authState.state[authState.position]) {
            1 -> authorization = Credentials.basic(
                oAuth2Client.username,
                oAuth2Client.password,
                StandardCharsets.ISO_8859_1
            )
            2 -> authorization = Credentials.basic(
                oAuth2Client.clientId,
                oAuth2Client.clientSecret,
                StandardCharsets.ISO_8859_1
            )
            // Returning null tells OkHttp to stop retrying and hand back the failed response.
            3 -> return null
        }
        println("Authenticating for response: $response")
        println("Challenges: " + response.challenges())
        return response.request.newBuilder()
            .header("Authorization", authorization)
            .build()
    }

}
