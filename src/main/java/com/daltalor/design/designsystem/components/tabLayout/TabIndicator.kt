/*
 * Draws the tab indicator that follows the pager as a rounded bar in the theme's primary colour.
 */
package com.daltalor.design.designsystem.components.tabLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.daltalor.design.designsystem.theme.Dimensions

@Composable
fun TabIndicator(tabPositions: List<androidx.compose.material3.TabPosition>, pagerState: PagerState) {
    // The offset modifier fixes the width to the interpolated tab width. Padding comes before clip
    // and background, so the coloured bar is 10dp shorter on each side, 4dp tall, and has rounded
    // top corners.
    Box(
        Modifier
            .tabIndicatorOffset2(pagerState, tabPositions)
            .height(Dimensions.dp_4dp)
            .padding(horizontal = Dimensions.dp_10dp)
            .clip(RoundedCornerShape(topStart = Dimensions.dp_10dp, topEnd = Dimensions.dp_10dp))
            .background(MaterialTheme.colorScheme.primary))
}
