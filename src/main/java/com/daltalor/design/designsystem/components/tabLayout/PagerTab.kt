/*
 * Moves and resizes a tab indicator so it follows the pager while the user swipes. It reads the
 * current page and its offset fraction, takes the neighbouring tab in the swipe direction, and
 * blends width and left edge between the two tabs.
 */
package com.daltalor.design.designsystem.components.tabLayout

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.lerp

fun Modifier.tabIndicatorOffset2(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
    pageIndexMapping: (Int) -> Int = { it }
) = layout { measurable, constraints ->
    if (tabPositions.isEmpty()) {
        // With no tabs, the modifier takes the full width at zero height and places nothing.
        layout(constraints.maxWidth, 0) {}
    } else {
        // Clamped to the last tab, so a page index above the tab count cannot index past the list.
        val currentIndex = minOf(tabPositions.lastIndex, pageIndexMapping(pagerState.currentPage))
        val currentTabPosition = tabPositions[currentIndex]
        val previousTabPosition = tabPositions.getOrNull(currentIndex - 1)
        val nextTabPosition = tabPositions.getOrNull(currentIndex + 1)
        val fraction = pagerState.currentPageOffsetFraction
        // Example: the current tab has left 0dp and width 100dp, and the next tab has left 100dp
        // and width 60dp. A fraction of 0.25 gives width 90dp and offset 25dp, which are then
        // rounded to pixels.
        val indicatorWidth = if (fraction > 0 && nextTabPosition != null) {
            lerp(currentTabPosition.width, nextTabPosition.width, fraction).roundToPx()
        } else if (fraction < 0 && previousTabPosition != null) {
            lerp(currentTabPosition.width, previousTabPosition.width, -fraction).roundToPx()
        } else {
            currentTabPosition.width.roundToPx()
        }
        val indicatorOffset = if (fraction > 0 && nextTabPosition != null) {
            lerp(currentTabPosition.left, nextTabPosition.left, fraction).roundToPx()
        } else if (fraction < 0 && previousTabPosition != null) {
            lerp(currentTabPosition.left, previousTabPosition.left, -fraction).roundToPx()
        } else {
            currentTabPosition.left.roundToPx()
        }
        val placeable = measurable.measure(
            Constraints(
                minWidth = indicatorWidth,
                maxWidth = indicatorWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight
            )
        )
        // The height is at least the incoming minimum, and the extra space goes above the
        // indicator so it sits at the bottom.
        layout(constraints.maxWidth, maxOf(placeable.height, constraints.minHeight)) {
            val yOffset = maxOf(constraints.minHeight - placeable.height, 0)
            placeable.placeRelative(indicatorOffset, yOffset)
        }
    }
}
