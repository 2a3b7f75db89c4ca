/*
 * Draws a full-size box with a looping spinner animation, loaded from a raw resource and centered
 * inside it.
 */
package com.daltalor.design.designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.daltalor.design.R

@Composable
fun LoadingView() {
    // Content alignment is TopStart, so the spinner is centered only by its own align modifier.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(false,) { },
        contentAlignment = Alignment.TopStart,
    ) {
        // The composition loads asynchronously, so its value is null at first; both calls below
        // get the loaded composition on a later recomposition.
        val composition = rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.spinner)
        )
        // IterateForever keeps progress cycling without end while this stays composed.
        val animatable = animateLottieCompositionAsState(
            composition = composition.value,
            iterations = LottieConstants.IterateForever,
        )

        // Progress is passed as a lambda, so its per-frame reads happen inside LottieAnimation
        // rather than in this function.
        LottieAnimation(
            modifier = Modifier.align(Alignment.Center),
            composition = composition.value,
            progress = { animatable.progress },
        )
    }
}
