/*
 * Draws one horizontally centered row with the dine_in drawable icon followed by a text label. It
 * takes no parameters, so every call renders the same content.
 */
package com.privadex.daltalor.features.home.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.privadex.daltalor.R
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies

@Composable
fun OrderTypeCardContent(
) {
    // Fills the parent's width and centers the icon and label as one group, padded by the dp_16dp
    // and dp_8dp theme dimensions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimensions.dp_16dp, vertical = Dimensions.dp_8dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = R.drawable.dine_in),
            contentDescription = null
        )
        // Puts a dp_4dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(Dimensions.dp_4dp))
        Text(
            text = "",
            style = LocalTypographies.current.medium13sp,
        )
    }
}
