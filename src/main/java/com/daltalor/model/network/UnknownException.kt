/*
 * Exception that passes its nullable message straight to the base class.
 */
package com.daltalor.model.network

class UnknownException(message: String?) : Exception(message)
