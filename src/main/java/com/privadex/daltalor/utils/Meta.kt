/*
 * Serializable middle layer that links an ErrorResponse to its optional Errors.
 */
package com.privadex.daltalor.utils

import java.io.Serializable

data class Meta(
    val errors: Errors? = null
): Serializable
