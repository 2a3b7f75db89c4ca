/*
 * Wraps the Material 3 Card with design-system defaults: a 4dp rounded shape, the theme background
 * colour, elevation given as a whole number of dp, and a zero-width border. The content colour is
 * derived from the container colour, and any colour that stays unspecified falls back to
 * CardDefaults.cardColors().
 */
package com.daltalor.design.designsystem.foundation.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun CardView(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(Dimensions.dp_4dp),
    containerColor: Color = LocalColors.current.background,
    elevation: Int = 4,
    border: BorderStroke = BorderStroke(0.dp, Color.Unspecified),
    content: @Composable () -> Unit,
) {
    // For a containerColor that is not one of the MaterialTheme scheme colours, contentColorFor
    // falls back to the ambient LocalContentColor.
    val contentColor = contentColorFor(containerColor)

    // The first argument of copy is alpha, so disabled content is the content colour at 38%
    // opacity.
    val disabledContentColor = contentColor.copy(0.38f)
    // These defaults only fill in unspecified colours, except the disabled container colour, which
    // always comes from here.
    val defaultColors = CardDefaults.cardColors()

    // elevation is turned into dp as given, so the default 4 becomes 4.dp.
    Card(
        modifier = modifier,
        shape = shape,
        colors =
            CardColors(
                containerColor = containerColor.takeOrElse { defaultColors.containerColor },
                contentColor = contentColor.takeOrElse { defaultColors.contentColor },
                disabledContainerColor = defaultColors.disabledContainerColor,
                disabledContentColor = disabledContentColor.takeOrElse { defaultColors.disabledContentColor },
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = elevation.dp,
            ),
        border = border,
        content = { content() },
    )
}
