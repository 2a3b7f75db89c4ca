package com.privadex.daltalor.features.auth.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.privadex.daltalor.R

// Description text shown with the registration approvals; the string is referenced by its raw resource id.
val lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.registration_approvals_description),
        color = LocalColors.current.textDescriptionColor,
        style = LocalTypographies.current.regular14sp
    )
}
