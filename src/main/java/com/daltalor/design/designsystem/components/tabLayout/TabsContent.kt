/*
 * Shows caller-supplied composable lambdas as pages of a horizontal pager driven by a PagerState
 * the caller owns, plus a centered text page that can serve as one of them.
 */
package com.daltalor.design.designsystem.components.tabLayout

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Fills the available space and centers the text both vertically and horizontally.
 */
@Composable
fun TabContentScreen(data: String) {
    /* Show tab content */
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = data,
            color = Color.Green,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabsContent(
    pagerState: PagerState,
    tabsContent: List<@Composable () -> Unit>
) {
    // Uses the page index as each page's key; it is remembered per tabsContent, so the same lambda
    // is reused until the list changes.
    val tabItem = remember(key1 = tabsContent) {
        { it: Int -> it }
    }
    // Composes one page beyond each side of the viewport; the state's page count must not exceed
    // tabsContent.size, or the indexing below fails.
    HorizontalPager(
        state = pagerState,
        beyondViewportPageCount = 1,
        key = tabItem,
        verticalAlignment = Alignment.Top
    ) {
        tabsContent[it].invoke()
    }
}
