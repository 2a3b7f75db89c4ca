/*
 * Maps a private palette of raw ARGB colors onto the roles of ColorsSystem to build the AppColors
 * instance. Several roles share one palette value: primaryColor and errorColor both resolve to
 * primary, textPaintThroughColor and placeHolderColor both to warmGrey, and textPrimaryColor and
 * inputFieldTextColor both to semiBlack.
 */
@file:JvmName("AppColorsKt")

package com.daltalor.design.designsystem.theme.color_scheme

import androidx.compose.ui.graphics.Color

private object Colors {
    /* ===== Common ===== */
    val white = Color(0xffffffff)

    val primary = Color(0xffef3f37)
    val DeepLightGreen = Color(0xff4caf50)
    val mediumGreen = Color(0xff2bb93c)

    /* ===== Gray ===== */
    val gridColor = Color(0xffe2e2e2)

    val lightGray = Color(0xff858585)

    val midGray = Color(0xff6d7278)

    val midMidGray = Color(0xffbbbbbb)

    val darkGray = Color(0xff555555)

    val whiteSix = Color(0xfffcfcfc)

    val semiBlack = Color(0xff303030)

    val warmGrey = Color(0xff909090)

    val shadow = Color(0x12555555)

    val offGray = Color(0xffece9f1)
    val inputBordersColor = Color(0xfff5f5f5)
}

/**
 * Colors is private to this file, so this object is the only way other code reaches its values;
 * changing one palette entry changes every role mapped to it.
 */
val AppColors: ColorsSystem = object : ColorsSystem() {
    override val inputFieldBorderColor = Colors.inputBordersColor
    override val backgroundSecondaryColor = Colors.whiteSix
    override val labelColor = Colors.darkGray
    override val disabledColor = Colors.midMidGray
    override val disabledBackgroundColor = Colors.offGray
    override val inputFieldTextColor = Colors.semiBlack
    override val primaryColor = Colors.primary
    override val background = Colors.white
    override val deepLightGreen = Colors.DeepLightGreen
    override val textPrimaryColor = Colors.semiBlack
    override val textSecondaryColor = Colors.darkGray
    override val textTertiaryColor = Colors.lightGray
    override val dividerColor = Colors.gridColor
    override val textDescriptionColor = Colors.midGray
    override val textPaintThroughColor = Colors.warmGrey
    override val placeHolderColor = Colors.warmGrey
    override val successColor = Colors.mediumGreen
    override val errorColor = Colors.primary
}
