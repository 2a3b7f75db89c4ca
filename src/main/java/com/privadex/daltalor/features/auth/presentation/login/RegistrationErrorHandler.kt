package com.privadex.daltalor.features.auth.presentation.login

/**
 * Helper for registration error responses.
 */
object RegistrationErrorHandler {
    
    /**
     * Data class to hold the error response structure
     */
    data class RegistrationErrorResponse(
        val meta: Meta
    )
    
    /**
     * Data class to hold the meta information
     */
    data class Meta(
        val errors: Any? = null
    )
    

}
