/*
 * Requests an OAuth access token from the configured auth base URL, using one credential string as
 * both client id and secret. When the response is successful, the access and refresh tokens are
 * stored in the session. The optional callback then receives the response whether or not it
 * succeeded.
 */
package com.privadex.daltalor.features.auth.presentation.token

import ca.zaltavan.oauth2library.OAuth2Client
import ca.zaltavan.oauth2library.OAuthResponse
import com.privadex.daltalor.features.appconfig.domain.IGetApiConfigUseCase
import com.daltalor.preferences.session.SessionService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class GenerateNewTokenUseCase(
    private val getAppConfigUseCase: IGetApiConfigUseCase,
    private val sessionService: SessionService,
) :
    IGenerateNewTokenUseCase {

    override operator fun invoke(clientCredentials: String, callback: ((OAuthResponse) -> Unit)?) {


        // The base URL is read on each invocation rather than once in the constructor.
        val baseUrl = getAppConfigUseCase().authBaseUrl

        // A new HTTP client with one-minute connect and read timeouts is built on every call and
        // handed to the OAuth builder below.
        val okHttpClientBuilder = OkHttpClient().newBuilder()
        okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES)
        okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES)
        val okHttpClient = okHttpClientBuilder.build()


        // The same credentials are used as client id and client secret
        val authClient = OAuth2Client.Builder(
            clientCredentials,
            clientCredentials,
            baseUrl
        )
            .okHttpClient(okHttpClient)

        OAuth2Client(authClient).requestAccessToken { authResponse ->
            if (authResponse.isSuccessful) {
                // Tokens are saved before the callback runs, so the callback can already read them
                // from the session.
                sessionService.accessToken = authResponse.accessToken
                sessionService.setRefreshToken(authResponse.refreshToken)
            }
            callback?.invoke(authResponse)
        }

    }
}
