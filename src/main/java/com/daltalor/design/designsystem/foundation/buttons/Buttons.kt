/*
 * Builds the design system's buttons on Material3 Button. Primary and Secondary only supply
 * default colors, sizes, borders and corner shapes, then pass every argument to the private
 * ButtonImpl. ButtonImpl lays out one line of text with an optional icon on either side, picks the
 * border and text style from the enabled flag, and applies the shimmer modifier. The default
 * colors read LocalColors.current, so they resolve from whatever theme colors are provided at the
 * call site.
 */
package com.daltalor.design.designsystem.foundation.buttons

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltalor.design.designsystem.foundation.shimmer
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

object Buttons {

    /**
     * Elevation is zero in every state by default, and neither public wrapper forwards an
     * elevation, so buttons built through Primary or Secondary are always flat.
     */
    @Composable
    private fun ButtonImpl(
        modifier: Modifier = Modifier,
        @StringRes text: Int?,
        textString: String? = null,
        icon: Painter?,
        iconSide: IconSide?,
        enabled: Boolean,
        colors: ButtonColors,
        sizes: ButtonSizes,
        borders: ButtonBorders = ButtonsBorders.none(),
        elevation: ButtonElevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
        ),
        shape: Shape,
        onClick: () -> Unit,
        shimmer: Boolean,
    ) {

        // Icon with a spacer on the side that faces the text
        val iconButton: @Composable () -> Unit = {
            icon?.let {
                // For a right-side icon the spacer comes before the icon, so the gap always falls
                // between the text and the icon; the LEFT check below mirrors this.
                if (iconSide == IconSide.RIGHT) Spacer(
                    Modifier
                        .width(ButtonIconPadding)
                )

                // Color.Unspecified keeps the painter's own colors instead of tinting with the
                // ButtonColors content color, and the null description leaves the label text as
                // the only accessible name.
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.size(sizes.iconSize),
                    tint = Color.Unspecified,
                )

                if (iconSide == IconSide.LEFT) Spacer(
                    Modifier
                        .width(ButtonIconPadding)
                )
            }
        }

        // The border switches between borders.stroke and borders.disabled with enabled, while
        // container and content colors switch inside Material's ButtonColors.
        Button(
            modifier = modifier.shimmer(shimmer),
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = if (enabled) borders.stroke else borders.disabled,
            contentPadding = sizes.contentPadding,
        ) {

            // The icon is drawn only for LEFT or RIGHT, so passing a null iconSide hides a
            // supplied icon entirely.
            if (iconSide == IconSide.LEFT) {
                iconButton()
            }

            // A string resource id takes priority over textString, and if both are null the label
            // is empty; for example text = null with textString = "Save" shows "Save". Weight with
            // fill = false lets a long label shrink and end in an ellipsis on its single line
            // while the icon keeps its size.
            Text(
                text = text?.let { stringResource(id = it) } ?: (textString ?: ""),
                modifier = Modifier.weight(1f, fill = false),
                style = if (enabled) sizes.textStyle else sizes.disabledStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            if (iconSide == IconSide.RIGHT) {
                iconButton()
            }
        }
    }

    /**
     * Filled button on primaryColor with 5dp corners; text has no default, so callers must pass it
     * even when it is null and textString is used.
     */
    @Composable
    fun Primary(
        modifier: Modifier = Modifier,
        @StringRes text: Int?,
        textString: String? = null,
        icon: Painter? = null,
        iconSide: IconSide? = IconSide.LEFT,
        enabled: Boolean = true,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            containerColor = LocalColors.current.primaryColor,
            contentColor = LocalColors.current.textSecondaryColor,
            disabledContainerColor = LocalColors.current.disabledBackgroundColor,
            disabledContentColor = LocalColors.current.disabledColor,
        ),
        sizes: ButtonSizes = ButtonsSizes.medium(),
        borders: ButtonBorders = ButtonsBorders.none(),
        shape: Shape = RoundedCornerShape(Dimensions.dp_5dp),
        shimmer: Boolean = false,
        onClick: () -> Unit,
    ) {
        // Elevation is left out here, so ButtonImpl's flat default applies.
        ButtonImpl(
            modifier = modifier,
            text = text,
            textString = textString,
            icon = icon,
            iconSide = iconSide,
            enabled = enabled,
            colors = colors,
            sizes = sizes,
            borders = borders,
            shape = shape,
            onClick = onClick,
            shimmer = shimmer,
        )
    }

    /**
     * Uses disabledBackgroundColor as the container in both enabled and disabled states, so only
     * the content color (textTertiaryColor versus disabledColor) changes with enabled; corners are
     * 4dp.
     */
    @Composable
    fun Secondary(
        modifier: Modifier = Modifier,
        @StringRes text: Int?,
        textString: String? = null,
        icon: Painter? = null,
        iconSide: IconSide? = IconSide.LEFT,
        enabled: Boolean = true,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            containerColor = LocalColors.current.disabledBackgroundColor,
            contentColor = LocalColors.current.textTertiaryColor,
            disabledContainerColor = LocalColors.current.disabledBackgroundColor,
            disabledContentColor = LocalColors.current.disabledColor,
        ),
        sizes: ButtonSizes = ButtonsSizes.medium(),
        borders: ButtonBorders = ButtonsBorders.none(),
        shape: Shape = RoundedCornerShape(Dimensions.dp_4dp),
        shimmer: Boolean = false,
        onClick: () -> Unit,
    ) {
        ButtonImpl(
            modifier = modifier,
            text = text,
            textString = textString,
            icon = icon,
            iconSide = iconSide,
            enabled = enabled,
            colors = colors,
            sizes = sizes,
            borders = borders,
            shape = shape,
            onClick = onClick,
            shimmer = shimmer,
        )
    }
}
