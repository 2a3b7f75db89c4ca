/*
 * Treats a response as valid only when it is non-null and both its access and refresh tokens are
 * non-empty.
 */
package com.privadex.daltalor.features.auth.presentation.verification.domain

import ca.zaltavan.oauth2library.OAuthResponse

fun OAuthResponse?.isValid(): Boolean {
    return !(this?.accessToken.isNullOrEmpty() || this?.refreshToken.isNullOrEmpty())
}
