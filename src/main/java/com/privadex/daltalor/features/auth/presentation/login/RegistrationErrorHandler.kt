package com.privadex.daltalor.features.auth.presentation.login

import com.google.gson.Gson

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
    
    /**
     * Reads {"meta":{"errors":{field:[messages]}}}; the first message of each field is kept, and a
     * body of another shape gives null.
     */
    fun parseErrorResponse(errorBody: String): RegistrationValidationError? = runCatching {
        val errors = Gson().fromJson(errorBody, RegistrationErrorResponse::class.java).meta.errors as? Map<*, *>
        fun message(key: String) = (errors?.get(key) as? List<*>)?.firstOrNull()?.toString()
        errors?.let {
            RegistrationValidationError(message("mobile"), message("name"), message("email"), message("approved_privacy_policy"))
        }
    }.getOrNull()

}
