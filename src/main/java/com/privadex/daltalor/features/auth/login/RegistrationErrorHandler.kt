/*
 * Nests data classes so that a response holds a Meta, whose errors field may be null.
 */
package com.privadex.daltalor.features.auth.login

object RegistrationErrorHandler {
    
    data class RegistrationErrorResponse(
        val meta: Meta
    )
    
    data class Meta(
        val errors: RegistrationValidationError?
    )
}
