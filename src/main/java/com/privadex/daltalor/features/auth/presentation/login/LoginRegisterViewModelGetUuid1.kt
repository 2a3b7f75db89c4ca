/*
 * Fetches a uuid with loading on, then passes it and the mobile number to handleUuid.
 */
package com.privadex.daltalor.features.auth.presentation.login

import com.privadex.daltalor.core.arch.apiCall

fun LoginRegisterViewModel.getUuid(mobile: String) =
    apiCall { loginRepo.getUuid() }
        .onStart { setLoading(true) }
        .onSuccess { handleUuid(it, mobile) }
        .execute()
