/*
 * Holds one optional String per field, and every property defaults to null, so fields that are
 * left out stay null.
 */
package com.privadex.daltalor.features.auth.login

data class RegistrationValidationError(
    val phone: String? = null,
    val name: String? = null,
    val email: String? = null,
    val privacyPolicy: String? = null
)
