/*
 * Serializable innermost error detail that carries an optional note string.
 */
package com.privadex.daltalor.utils

import java.io.Serializable

data class Errors(
    val note: String? = null
): Serializable
