/*
 * Shows TabLayout in the IDE preview with four headers and all styling defaults, which makes the
 * row scrollable.
 */
package com.daltalor.design.designsystem.components.tabLayout

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

/**
 * The opt-in is needed because this pager API is marked experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Preview(showBackground = true)
@Composable
internal fun TabLayoutPreviewContent(){
    // The lambda supplies the pager's page count, which is zero here.
    val pagerState = rememberPagerState { 0 }
    val headers = listOf("Home", "Shopping", "Settings","Cart")

        TabLayout(
            pagerState = pagerState,
            tabsHeaders = headers,
            tabsContent = listOf(
                { Color.Green },
                { Color.Blue },
                { Color.Yellow },
                { Color.Gray }
            )
        )
}
