/*
 * Holds fixed dp sizes shared across layouts, each named after its value, so dp_16dp is 16.dp.
 */
package com.daltalor.design.designsystem.theme

import androidx.compose.ui.unit.dp

object Dimensions {
    /**
     * Values are read-only properties of the object, created once when it is first accessed.
     */
    val dp_0dp = 0.dp
    val dp_1dp = 1.dp
    val dp_2dp = 2.dp
    val dp_4dp = 4.dp
    val dp_5dp = 5.dp
    val dp_6dp = 6.dp
    val dp_7dp = 7.dp
    val dp_8dp = 8.dp
    val dp_10dp = 10.dp
    val dp_12dp = 12.dp
    val dp_14dp = 14.dp
    val dp_15dp = 15.dp
    val dp_16dp = 16.dp
    val dp_17dp = 17.dp
    val dp_19dp = 19.dp
    val dp_20dp = 20.dp
    val dp_25dp = 25.dp
    val dp_30dp = 30.dp
    val dp_35dp = 35.dp
    val dp_40dp = 40.dp
    val dp_50dp = 50.dp
    val dp_69dp = 69.dp
}
