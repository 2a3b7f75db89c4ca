/*
 * Loads an image from a string with Coil, with SVG support and a cat drawable shown while loading
 * and on error, and lays a shimmer over it. A remembered flag is set by Coil's loading, success
 * and error callbacks and read by the overlay, so the shimmer shows until loading ends or while
 * the caller forces it. On success the result is passed on as a Bitmap.
 */
package com.daltalor.design.designsystem.components

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.daltalor.design.R

@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    data: String?,
    scale: ContentScale = ContentScale.Fit,
    showPlaceholder: Boolean = false,
    paddingValues: Dp = 0.dp,
    onSuccess: ((Bitmap?) -> Unit)? = null
) {
    // Starts true so the shimmer shows before Coil reports any state; remember keeps the value
    // across recompositions.
    val isPlaceholderVisible = remember { mutableStateOf(true) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Fully qualified so this calls Coil's composable instead of recursing into this function
        // of the same name.
        coil.compose.AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data)
                .crossfade(100)
                .build(),
            imageLoader = ImageLoader.Builder(LocalContext.current)
                .components {
                    // Registers SVG decoding alongside the formats the loader handles by default.
                    add(SvgDecoder.Factory())
                }.build(),
            placeholder = painterResource(id = R.drawable.ic_cat),
            error = painterResource(id = R.drawable.ic_cat),
            contentDescription = null,
            modifier = modifier.padding(paddingValues),
            contentScale = scale,
            onLoading = {
                isPlaceholderVisible.value = true
            },
            onSuccess = {
                isPlaceholderVisible.value = false
                onSuccess?.invoke(it.result.drawable.toBitmap())
            },
            onError = {
                isPlaceholderVisible.value = false
            },
        )

        // Drawn after the image, so it sits on top of it; it reuses the caller's modifier to cover
        // the same area, and on error it hides, leaving the cat drawable visible.
        Spacer(
            modifier = modifier.placeholder(
                visible = showPlaceholder || isPlaceholderVisible.value,
                highlight = PlaceholderHighlight.shimmer()
            )
        )
    }
}
