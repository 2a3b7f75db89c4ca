/*
 * Draws one tappable radio row: a radio indicator followed by the item's label, in theme colors
 * and typography. The whole row takes the click, and the indicator only shows state.
 */
package com.daltalor.design.designsystem.foundation.radio_group

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun <T> RadioItem(
    selected: Boolean,
    radioItemUI: RadioItemUI<T>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the vertical padding lies inside the tap area and ripple.
    Row(
        modifier = modifier
            .clickable(
                onClick = onClick
            )
            .padding(vertical = Dimensions.dp_15dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null onClick leaves the button without its own click handling, so a tap anywhere in
        // the row reaches the Row's clickable only.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonColors(
                LocalColors.current.primaryColor,
                LocalColors.current.textPrimaryColor,
                LocalColors.current.textPrimaryColor,
                LocalColors.current.textPrimaryColor
            )
        )
        Text(
            text = radioItemUI.label,
            modifier = Modifier
                .padding(start = Dimensions.dp_20dp),
            color = LocalColors.current.textPrimaryColor,
            style = LocalTypographies.current.medium14sp
        )
    }
}
