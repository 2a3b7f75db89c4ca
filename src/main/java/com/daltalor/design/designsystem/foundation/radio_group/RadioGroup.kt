/*
 * Renders a full-width vertical list of radio rows, one per item, and marks as selected each row
 * whose value equals selectedItem. A tapped row's value goes to onClick. This function holds no
 * selection state, so the caller must update selectedItem for the mark to move.
 */
package com.daltalor.design.designsystem.foundation.radio_group

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun <T> RadioGroup(
    items: List<RadioItemUI<T>>,
    onClick: (T) -> Unit,
    selectedItem: T?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEachIndexed { index: Int, item: RadioItemUI<T> ->
            val isSelected = item.item == selectedItem
            RadioItem(
                selected = isSelected,
                radioItemUI = item,
                onClick = { onClick(item.item) }
            )
            // Dividers go only between rows. With 3 items, indexes 0 and 1 get one and index 2
            // gets none. An empty list draws nothing.
            if (index != items.size - 1)
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = Dimensions.dp_1dp,
                    color = LocalColors.current.dividerColor
                )
        }
    }
}
