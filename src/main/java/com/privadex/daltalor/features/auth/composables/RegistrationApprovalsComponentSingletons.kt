package com.privadex.daltalor.features.auth.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

// Description text shown with the registration approvals; the string is referenced by its raw resource id.
val lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(2131952537),
        color = LocalColors.current.textDescriptionColor,
        style = LocalTypographies.current.regular14sp
    )
}
