/*
 * Supplies the app's colors and two font sets to the composition, then wraps content in a default
 * MaterialTheme.
 */
package com.daltalor.design.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.daltalor.design.designsystem.theme.color_scheme.AppColors
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalColors provides AppColors,
        LocalTypographies provides Typographies(),
        LocalEnglishForcedTypographies provides EnglishForcedTypographies(),
    ) {
        // MaterialTheme gets no colorScheme or typography, so Material's defaults apply there.
        MaterialTheme(content = content)
    }
}
