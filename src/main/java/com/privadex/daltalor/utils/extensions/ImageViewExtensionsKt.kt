/*
 * ImageView loaders built on Glide and Coil; most use one drawable for both the loading and
 * failure states.
 */
package com.privadex.daltalor.utils.extensions

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.imageLoader
import coil.decode.SvgDecoder
import coil.load as coilLoad
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ImageView.load(url: String, context: Context, @DrawableRes placeholder: Int) {
    // Glide.with(context) ties the request to that context's lifecycle, while loadFullImage binds
    // it to the view itself.
    Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/** Loads the whole image, scaled to fit the view without cropping. */
fun ImageView.loadFullImage(imageUrl: String, @DrawableRes placeholderId: Int) {
    Glide.with(this).load(imageUrl).fitCenter().placeholder(placeholderId).error(placeholderId).into(this)
}

fun ImageView.loadImageUsingCoil(context: Context, imageUrl: String, @DrawableRes placeholder: Int) {
    // Uses the Context's shared Coil ImageLoader.
    coilLoad(imageUrl, context.imageLoader) {
        placeholder(placeholder)
        error(placeholder)
    }
}

/** Center-crops [url] with 8dp rounded corners; [radius] is the drawable shown while loading and on failure. */
fun ImageView.loadImageWithRoundedCorners(url: String, context: Context, @DrawableRes radius: Int) {
    // Example: at density 2.75, 8dp gives 22 pixels; CenterCrop runs first, so the corners are
    // rounded on the cropped image.
    val cornerPx = (8 * context.resources.displayMetrics.density).toInt()
    Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(cornerPx))
        .placeholder(radius).error(radius).into(this)
}

fun ImageView.loadProductImage(context: Context, url: String, @DrawableRes error: Int) {
    // Nothing is shown while loading; the error drawable appears only on failure.
    Glide.with(context).load(url).error(error).into(this)
}

/** Loads a drawable resource that may be an SVG as well as a vector or bitmap. */
fun ImageView.loadSvg(context: Context, @DrawableRes resId: Int) {
    // Each call builds its own loader from the shared one, with the SVG decoder added.
    val loader = context.imageLoader.newBuilder().components { add(SvgDecoder.Factory()) }.build()
    coilLoad(resId, loader)
}
