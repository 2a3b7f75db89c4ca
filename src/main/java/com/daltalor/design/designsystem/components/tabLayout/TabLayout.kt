/*
 * Lays out a full-size column on the theme's secondary color, with a tab header row on top and the
 * pager content beneath it. Both children receive the same pagerState, so the header row and the
 * page area share one state. TabLayout adds no logic of its own beyond the background and
 * arrangement; it only forwards its styling and flags to the row.
 */
package com.daltalor.design.designsystem.components.tabLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.daltalor.design.designsystem.theme.Dimensions

// Renders the tab row above the pager content
@Composable
fun TabLayout(
    modifier: Modifier = Modifier,
    pagerState : PagerState,
    tabsHeaders: List<String>,
    showIndicator: Boolean = false,
    tabsContent :List<@Composable () -> Unit>,
    indicator: @Composable () -> Unit = {
        TabRowDefaults.Indicator(
            color = MaterialTheme.colorScheme.tertiary, height = 2.5.dp
        )
    },
    shape: Shape = RoundedCornerShape(0.dp, 0.dp, Dimensions.dp_10dp, Dimensions.dp_10dp),
    style: TextStyle = MaterialTheme.typography.labelMedium,
    selectedStyle: TextStyle = MaterialTheme.typography.labelSmall,
    showDivider: Boolean = true,
    isScrollable: Boolean = tabsHeaders.count() >= 4,

){

    // fillMaxSize is chained after the caller's modifier, so the layout takes all the space its
    // parent allows.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.secondary, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // When showDivider is false, the divider slot gets an empty composable. applyMaxWidth is
        // fixed to false and callers cannot change it. isScrollable defaults to true at four
        // headers or more: four headers give true, three give false.
        TabRow(
            pagerState = pagerState,
            tabsHeaders = tabsHeaders,
            divider = { if (showDivider) HorizontalDivider() },
            shape = shape,
            unselectedTextStyle = style,
            selectedTextStyle = selectedStyle,
            applyMaxWidth = false,
            isScrollable = isScrollable
        )

       // Coming after the row, the pages stack below the headers in the top-arranged Column.
       TabsContent(pagerState, tabsContent)

    }
}
