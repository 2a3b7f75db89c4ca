/*
 * Holds two fixed composable lambdas: themed privacy policy text and a preset
 * RegistrationApprovalsComponent.
 */
package com.privadex.daltalor.features.auth.presentation.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.privadex.daltalor.R
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * Colour and style come from composition locals, so the text follows the active theme.
 */
val lambda_1: @Composable () -> Unit = {
    val text = stringResource(R.string.privacy_policy_text)
    val descriptionColor = LocalColors.current.textDescriptionColor
    val regular14sp = LocalTypographies.current.regular14sp
    Text(text = text, color = descriptionColor, style = regular14sp)
}

/**
 * Fixed flags and four no-op callbacks.
 */
val lambda_2: @Composable () -> Unit = {
    RegistrationApprovalsComponent(true, false, {  }, {  }, {  }, {  })
}
