/*
 * Profile fields for display, each nullable and defaulting to null, so any subset can be set.
 */
package com.privadex.daltalor.features.account.presentation

data class ProfileInfoUiModel(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val gender: String? = null,
    val wallet: Double? = null,
    val birthdate: String? = null
)
