/*
 * Holds an optional profile. Every profile field is nullable and defaults to null, except wallet,
 * which defaults to zero.
 */
package com.privadex.daltalor.features.location.presentation.chooselocation.sheets

data class NotifyMeResponseUIModel(val profile: ProfileResponseUiModel?) {
    data class ProfileResponseUiModel(
        val id: String? = null,
        val name: String? = null,
        val email: String? = null,
        val mobile: String? = null,
        val gender: String? = null,
        val birthday: String? = null,
        val wallet: Double = 0.0
    )
}
