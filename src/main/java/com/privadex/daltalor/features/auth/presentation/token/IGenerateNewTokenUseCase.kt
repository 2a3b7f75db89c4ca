/*
 * Contract for requesting a token with one credential string and an optional response callback.
 */
package com.privadex.daltalor.features.auth.presentation.token

import ca.zaltavan.oauth2library.OAuthResponse

interface IGenerateNewTokenUseCase {

    operator fun invoke(clientCredentials: String, callback: ((OAuthResponse) -> Unit)?)
}
