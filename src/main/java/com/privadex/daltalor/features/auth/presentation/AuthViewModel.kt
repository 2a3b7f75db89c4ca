/*
 * Wraps the auth repository in an MVI view model and exposes it publicly to screens.
 */
package com.privadex.daltalor.features.auth.presentation

import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.features.auth.data.AuthRepo

class AuthViewModel(val authRepo: AuthRepo) : BaseMviViewModel()
