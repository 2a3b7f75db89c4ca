/*
 * Draws a tappable order-type option as a rounded card with a centred icon and label. Its look
 * depends only on selected. When selected, the icon tint and the text take the theme's primary
 * color and the card gets a 1dp primary border. Otherwise they take the text primary color and the
 * border has zero width. The preview renders the selected state.
 */
package com.privadex.daltalor.features.main.home.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.privadex.daltalor.R
import com.daltalor.design.designsystem.foundation.cards.CardView
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun OrderTypeCard(
    selected: Boolean,
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The icon and the text share this one color, so they always switch together.
    val txtColor = if(selected) LocalColors.current.primaryColor else LocalColors.current.textPrimaryColor
    // The unselected case still passes a BorderStroke, with 0dp width and Color.Unspecified, so
    // CardView always gets a border argument.
    val borderStroke  = if(selected) BorderStroke(Dimensions.dp_1dp, LocalColors.current.primaryColor) else BorderStroke(Dimensions.dp_0dp, Color.Unspecified)
    CardView(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(Dimensions.dp_5dp),
        border = borderStroke
    ) {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.dp_16dp, vertical = Dimensions.dp_8dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = txtColor
            )
            Spacer(modifier = Modifier.width(Dimensions.dp_4dp))
            Text(
                text = text,
                style = LocalTypographies.current.medium13sp,
                color = txtColor,
            )
        }
    }
}

@Composable
@Preview
private fun OrderTypeCardPreview() {
    OrderTypeCard(
        selected = true,
        text = stringResource(R.string.dine_in),
        icon = R.drawable.dine_in,
        onClick = {}
    )
}
