/*
 * Small view helpers for tinting, inflating, loading remote images with Glide and toggling a
 * layout's visibility from status codes.
 */
package com.privadex.daltalor.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide

/**
 * Sets the tint of the image content, not of the view background.
 */
fun ImageView.backgroundTint(@ColorRes resId: Int) {
    imageTintList = ContextCompat.getColorStateList(this.context, resId)
}

val ViewGroup.layoutInflater: LayoutInflater
    get() {
        return LayoutInflater.from(this.context)
    }

fun ImageView.loadImage(context: Context, imageUrl: String, placeholderResId: Int) {
    // Set the placeholder resource id
    val placeholder = placeholderResId

    val progressDrawable = CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        setCenterRadius(20f)
        start()
    }

    // A zero id shows a spinning progress drawable while loading and sets no error image;
    // otherwise the resource serves as both placeholder and error image.
    if (placeholder == 0) {
        Glide.with(context)
            .load(imageUrl)
            .placeholder(progressDrawable)
            .into(this)


    } else {
        Glide.with(context)
            .load(imageUrl)
            .placeholder(placeholderResId)
            .error(placeholderResId)
            .into(this)
    }


}


fun LinearLayout.setViewVisible(
    apiStatus: Int,
    emptyMessageRes: Int
) {
    // Visible only when both ids are nonzero and differ; apiStatus 5 with emptyMessageRes 5 hides
    // it.
    this.visibility =
        if (emptyMessageRes != 0 && apiStatus != 0 && apiStatus != emptyMessageRes) View.VISIBLE else View.GONE

}
