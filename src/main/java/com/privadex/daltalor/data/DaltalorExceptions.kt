/*
 * Lets a failed reply be thrown as an Exception; the server text becomes its message, readable
 * through getMessage as well.
 */
package com.privadex.daltalor.data

/**
 * A failed backend call: the server's error text, its status code ([error]; 0 means success) and any data it sent.
 */
class DaltalorExceptions(
    val exception: String? = null,
    error: Int = 0,
    val data: Any? = null
) : Exception(exception) {
    val statusCode: Int = error
}
