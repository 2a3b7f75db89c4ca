/*
 * Draws a centered top app bar with a bold title, an optional back arrow and actions supplied by
 * the caller. Each default color slot takes the theme's background or primary text color from
 * LocalColors. A slot falls back to its Material default only when that theme color is
 * Color.Unspecified. A shadow is always added to the caller's modifier before it reaches the bar.
 */
package com.daltalor.design.designsystem.components.top_app_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color

import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * Each color slot is checked on its own. For example, if the theme background is Unspecified but
 * textPrimaryColor is set, both container colors come from Material while all three content colors
 * come from the theme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextTopAppBar(
    title: String,
    showBack: Boolean,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = if (LocalColors.current.background != Color.Unspecified) LocalColors.current.background
        else TopAppBarDefaults.centerAlignedTopAppBarColors().containerColor,
        scrolledContainerColor = if (LocalColors.current.background != Color.Unspecified) LocalColors.current.background
        else TopAppBarDefaults.centerAlignedTopAppBarColors().scrolledContainerColor,
        navigationIconContentColor = if (LocalColors.current.textPrimaryColor != Color.Unspecified) LocalColors.current.textPrimaryColor
        else TopAppBarDefaults.centerAlignedTopAppBarColors().navigationIconContentColor,
        titleContentColor = if (LocalColors.current.textPrimaryColor != Color.Unspecified) LocalColors.current.textPrimaryColor
        else TopAppBarDefaults.centerAlignedTopAppBarColors().titleContentColor,
        actionIconContentColor = if (LocalColors.current.textPrimaryColor != Color.Unspecified) LocalColors.current.textPrimaryColor
        else TopAppBarDefaults.centerAlignedTopAppBarColors().actionIconContentColor
    )
) {
    // The shadow is appended to the caller's chain, so it is drawn inside any size or padding the
    // caller sets, and a caller cannot remove it. Ambient and spot shadows use one shared color.
    val mod = modifier.shadow(
        elevation = Dimensions.dp_10dp,
        ambientColor = Color(0x12555555),
        spotColor = Color(0x12555555)
    )

    // The title Text sets its own color from textPrimaryColor, so titleContentColor in colors does
    // not reach it unless that theme color is Unspecified.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                color = LocalColors.current.textPrimaryColor,
                style = LocalTypographies.current.bold20sp
            )
        },
        modifier = mod,
        navigationIcon = {
            if (showBack) {
                // When showBack is false the navigation slot stays empty, and onBackClick is never
                // invoked.
                IconButton(onClick = onBackClick) {
                    // The icon's tint comes from the content color the bar provides, which is
                    // navigationIconContentColor.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = actions,
        colors = colors
    )
}
