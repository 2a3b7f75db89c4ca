/*
 * Holds a single AccountStatus value in a data class with value-based equality.
 */
package com.privadex.daltalor.features.auth.login

data class CheckAuthUiModel(
    val accountStatus: AccountStatus
)
