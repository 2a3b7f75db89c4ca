/*
 * Private composable that draws the bottom-sheet close drawable from this module's resources as a
 * Material 3 Icon.
 */
package com.daltalor.design.designsystem.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.daltalor.design.designsystem.R

@Composable
private fun BottomSheetCloseButtonContent() {
    // A null contentDescription gives accessibility services no label for this icon.
    Icon(
        painter = painterResource(R.drawable.ic_bottom_sheet_close),
        contentDescription = null
    )
}
