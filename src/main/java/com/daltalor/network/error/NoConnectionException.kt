/*
 * IOException with a fixed message; NetworkErrorHandler maps it to NoConnection.
 */
package com.daltalor.network.error

import java.io.IOException

class NoConnectionException : IOException() {
    override val message: String
        get() = "No Internet Connection"
}
