/*
 * Supplies a preview lambda that renders RegistrationApprovalsComponent with fixed boolean
 * arguments and four no-op callbacks.
 */
package com.privadex.daltalor.features.auth.composables

import androidx.compose.runtime.Composable

internal val registrationApprovalsComponentPreview: @Composable () -> Unit = {
    RegistrationApprovalsComponent(true, false, {}, {}, {}, {})
}
