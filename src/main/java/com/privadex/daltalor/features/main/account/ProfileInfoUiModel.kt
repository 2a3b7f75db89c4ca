/*
 * Holds the user's profile fields for display; every field is nullable, mutable and defaults to
 * null.
 */
package com.privadex.daltalor.features.main.account

data class ProfileInfoUiModel(
        var id: String? = null,
        var name: String? = null,
        var email: String? = null,
        var mobile: String? = null,
        var gender: String? = null,
        var wallet: Double? = null,
        var birthdate: String? = null,
)
