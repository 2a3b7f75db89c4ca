/*
 * Serializable error body that wraps an optional Meta, which holds Errors.
 */
package com.privadex.daltalor.utils

import java.io.Serializable

data class ErrorResponse(
    val meta: Meta? = null
): Serializable
