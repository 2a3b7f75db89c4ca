/*
 * Declares the color roles a theme must supply; AppColors overrides every one, and LocalColors
 * passes the instance in use down to composables.
 */
package com.daltalor.design.designsystem.theme.color_scheme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
abstract class ColorsSystem {

                abstract val inputFieldBorderColor: Color
                abstract val backgroundSecondaryColor: Color

    abstract val labelColor: Color
    abstract val disabledColor: Color
    abstract val disabledBackgroundColor: Color

    abstract val inputFieldTextColor: Color

    abstract val primaryColor: Color

    // Common
    abstract val background: Color

    abstract val deepLightGreen: Color
    abstract val textPrimaryColor: Color
    abstract val textSecondaryColor: Color
    abstract val textTertiaryColor: Color
    abstract val dividerColor: Color
    abstract val textDescriptionColor: Color
    abstract val textPaintThroughColor: Color
    abstract val placeHolderColor: Color
    abstract val successColor: Color
    abstract val errorColor: Color
}
