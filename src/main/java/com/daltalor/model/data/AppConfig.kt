/*
 * Serializable config holding the host and two base URL strings, one for the app and one for auth.
 */
package com.daltalor.model.data

import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
    val host: String,
    val appBaseUrl: String,
    val authBaseUrl: String,
)
