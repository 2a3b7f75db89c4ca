/*
 * Exception with no message or cause, so it is told apart only by its type.
 */
package com.daltalor.model.network

class NetworkException : Exception()
