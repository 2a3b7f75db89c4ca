/*
 * Draws a tab header bar driven by a pager. TabRow chooses a fixed or a scrollable Material3 row,
 * and both variants share the same clipped full-width modifier, tertiary container color and
 * TabIndicator. Tabs emits one Tab per header string. Each tab reads its selection from
 * pagerState.currentPage, and a click launches an animated page scroll on the coroutine scope that
 * TabRow remembers. While loading, labels can show a shimmer placeholder, and on narrow widths
 * they can shrink to 12sp.
 */
package com.daltalor.design.designsystem.components.tabLayout

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.daltalor.design.designsystem.theme.Dimensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabsHeaders: List<String>,
    isLoading: Boolean = false,
    divider: @Composable () -> Unit,
    shape: Shape,
    /*Text Styles*/
    selectedTextStyle: TextStyle,
    unselectedTextStyle: TextStyle,
    applyMaxWidth: Boolean,
    isScrollable: Boolean
) {
    val tabRowModifier = modifier
        .fillMaxWidth()
        .clip(shape)
    // The scope survives recomposition and belongs to this composition, so scroll animations
    // launched from tab clicks are cancelled if the row leaves the composition.
    val scope = rememberCoroutineScope()

    // BoxWithConstraints supplies the maxWidth that Tabs uses to decide whether label text
    // shrinks.
    BoxWithConstraints {
        if (!isScrollable) {
            // The parameter list here matches Material3's TabRow overload, not this function, so
            // this call reaches the library row rather than recursing.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = tabRowModifier,
                containerColor = MaterialTheme.colorScheme.tertiary,
                contentColor = Color.Black,
                indicator = {
                    TabIndicator(pagerState = pagerState, tabPositions = it)
                },
                divider = divider
            ) {
                Tabs(
                    tabsHeaders,
                    pagerState,
                    scope,
                    maxWidth,
                    isLoading = isLoading,
                    selectedTextStyle,
                    unselectedTextStyle,
                    applyMaxWidth,
                )
            }
        } else {
            // The scrollable variant takes the same arguments as the fixed one and adds edge
            // padding from Dimensions.dp_10dp.
            ScrollableTabRow(selectedTabIndex = pagerState.currentPage,
                modifier = tabRowModifier, containerColor = MaterialTheme.colorScheme.tertiary,
                contentColor = Color.Black,
                edgePadding = Dimensions.dp_10dp,
                indicator = {
                    TabIndicator(pagerState = pagerState, tabPositions = it)
                },
                divider = divider) {
                Tabs(
                    tabsHeaders,
                    pagerState,
                    scope,
                    maxWidth,
                    isLoading = isLoading,
                    selectedTextStyle,
                    unselectedTextStyle,
                    applyMaxWidth
                )
            }
        }
    }
}

@Composable
fun Tabs(
    tabsHeaders: List<String>,
    pagerState: PagerState,
    scope: CoroutineScope,
    maxWidth: Dp,
    isLoading: Boolean = false,
    selectedTextStyle: TextStyle,
    unselectedTextStyle: TextStyle,
    applyMaxWidth: Boolean
) {
    // The header index doubles as the pager page index, so header N selects and scrolls to page N.
    // An empty list draws no tabs.
    tabsHeaders.forEachIndexed { index, text ->
        val modifier = Modifier
            .wrapContentWidth()

        Tab(
            selected = pagerState.currentPage == index,
            onClick = remember(scope, pagerState, index) {
                {
                    // animateScrollToPage suspends, so it must run inside a coroutine rather than
                    // directly in the click handler.
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                }
            },
            modifier = modifier,
            text = {
                Text(
                    text = text, modifier = Modifier.placeholder(
                        visible = isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    color = MaterialTheme.colorScheme.onSecondary,
                    textAlign = TextAlign.Center,
                    style = if (maxWidth <= 600.dp && applyMaxWidth){
                        // With applyMaxWidth true and maxWidth 360dp, the selected tab gets
                        // selectedTextStyle at 12sp. At exactly 600dp it still shrinks, because
                        // the comparison is <=, while at 601dp it keeps the style's own size.
                        if (pagerState.currentPage == index) selectedTextStyle.copy(
                            fontSize = 12.sp
                        ) else unselectedTextStyle.copy(
                            fontSize = 12.sp
                        )
                    }else{
                        // This branch applies when the width exceeds 600dp or applyMaxWidth is
                        // false, and it uses the caller's styles unchanged.
                        if (pagerState.currentPage == index) selectedTextStyle else unselectedTextStyle
                    }

                )
            }
        )
    }
}
