/*
 * Holds a host and two base URLs as one kotlinx-serializable value.
 */
package com.daltalor.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiConfig(
    val host : String,
    val appBaseUrl: String,
    val authBaseUrl: String
)
