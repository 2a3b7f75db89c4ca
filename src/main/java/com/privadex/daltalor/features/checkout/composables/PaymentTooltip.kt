/*
 * Shows a full-screen dimmed overlay that explains the default payment card, with the explanation
 * bubble and a confirm button stacked at the bottom. Tapping the scrim and tapping the button both
 * call the same onClick, so the caller alone decides how the overlay closes. PaymentTooltip builds
 * the styled text, and PaymentToolTipComponent wraps it in a TooltipShape bubble.
 */
package com.privadex.daltalor.features.checkout.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privadex.daltalor.R
import com.daltalor.design.designsystem.foundation.buttons.Buttons
import com.daltalor.design.designsystem.foundation.buttons.ButtonsSizes
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun PaymentToolTipComponent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
){
    // The caller's modifier is not applied to this clickable box. It goes to the inner Column, so
    // it shapes the content area and not the overlay.
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart) {
        // This box is drawn before the Column, so the half-transparent black scrim sits behind the
        // bubble and the button.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
        )

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted spacer takes all the leftover height, which pushes the bubble and
            // button to the bottom whatever the Top arrangement says.
            Spacer(Modifier.weight(1f))
            PaymentTooltip(
                modifier = Modifier
                    .background(
                        color = LocalColors.current.background,
                        shape = TooltipShape(radius = 5.dp)
                    )
                    .padding(15.dp)
            )

            // TooltipShape draws its pointer 15 dp below the bubble's bounds, so this 20 dp gap
            // holds the pointer and leaves 5 dp before the button.
            Spacer(
                modifier = Modifier.height(20.dp)
            )

            Buttons.Primary(
                Modifier.fillMaxWidth(),
                R.string.got_it,
                sizes = ButtonsSizes.large(),
                onClick = onClick
            )

            Spacer(Modifier.height(29.dp))

        }

    }
}

@Composable
fun PaymentTooltip(
    modifier: Modifier = Modifier
) {
    // Both spans use textPrimaryColor and differ only in weight, 14 sp bold for the label and
    // regular14sp for the body, joined by a plain space.
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = LocalTypographies.current.bold.copy(
                fontSize = 14.sp,
                color = LocalColors.current.textPrimaryColor
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.label_default))
        }
        append(" ")
        withStyle(
            style = LocalTypographies.current.regular14sp.copy(
                color = LocalColors.current.textPrimaryColor
            ).toSpanStyle()
        ) {
            append(stringResource(R.string.default_card_tooltip))
        }
    }
    Text(
        text = annotatedString,
        modifier = modifier
    )
}
