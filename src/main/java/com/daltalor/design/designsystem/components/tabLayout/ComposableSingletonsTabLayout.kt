/*
 * Holds fixed composable lambdas: one draws nothing, and four each show TabContentScreen with its
 * own welcome text.
 */
package com.daltalor.design.designsystem.components.tabLayout

import androidx.compose.runtime.Composable

object `ComposableSingletons$TabLayoutKt` {
    val lambda_1: @Composable () -> Unit = {}
    /**
     * Each lambda is created once inside the object, so repeated reads return the same instance.
     */
    val lambda_2: @Composable () -> Unit = {
        TabContentScreen(data = "Welcome to Home Screen")
    }
    val lambda_3: @Composable () -> Unit = {
        TabContentScreen(data = "Welcome to Shopping Screen")
    }
    val lambda_4: @Composable () -> Unit = {
        TabContentScreen(data = "Welcome to Settings Screen")
    }
    val lambda_5: @Composable () -> Unit = {
        TabContentScreen(data = "Welcome to Cart Screen")
    }
}
