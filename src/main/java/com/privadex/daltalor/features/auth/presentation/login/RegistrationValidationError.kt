package com.privadex.daltalor.features.auth.presentation.login

/**
 * Validation errors for registration form fields
 */
data class RegistrationValidationError(
    val phone: String? = null,
    val name: String? = null,
    val email: String? = null,
    val privacyPolicy: String? = null
)
