/*
 * Private composable that drives OtpView with remembered state and a completion callback that does
 * nothing.
 */
package com.daltalor.design.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
private fun OtpViewPreview() {
    // Without remember, the code state would reset to empty on each recomposition.
    val textCode = remember { mutableStateOf("") }
    
    OtpView(
        code = textCode,
        onComplete = {}
    )
}
