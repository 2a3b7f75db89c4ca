/*
 * Error details: a status code, a message and an optional map from string keys to lists of
 * strings.
 */
package com.daltalor.model.network

import java.util.HashMap

data class ErrorResponse(
    val statusCode: Int,
    val message: String,
    val errors: HashMap<String, List<String>>?
)
