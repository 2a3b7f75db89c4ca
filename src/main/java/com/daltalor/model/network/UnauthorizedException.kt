/*
 * Exception whose message is always the fixed text "Unauthorized Exception".
 */
package com.daltalor.model.network

class UnauthorizedException : Exception("Unauthorized Exception")
