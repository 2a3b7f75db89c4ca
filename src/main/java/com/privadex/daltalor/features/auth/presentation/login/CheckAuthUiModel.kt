/*
 * Wraps an untyped account status; any non-null value is accepted.
 */
package com.privadex.daltalor.features.auth.presentation.login

data class CheckAuthUiModel(
    val accountStatus: Any
)
