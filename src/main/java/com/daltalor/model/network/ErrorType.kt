/*
 * Three error categories, with UNKNOWN as the catch-all for anything not unauthorized or network.
 */
package com.daltalor.model.network

enum class ErrorType {
    UNAUTHORIZED,
    NETWORK,
    UNKNOWN
}
