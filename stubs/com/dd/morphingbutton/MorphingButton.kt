// Stand-in for MorphingButton (not served here): morph(params) sets the button's text, colours, corner radius, size and centred icon at once.
package com.dd.morphingbutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton

class MorphingButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    class Params {
        var duration = 0
        var cornerRadius = 0
        var width = 0
        var height = 0
        var color = 0
        var colorPressed = 0
        var icon = 0
        var text: String? = null
    }

    /**
     * params.duration is never read, so nothing animates; the library animates colour, corners and
     * size over that duration.
     */
    fun morph(params: Params) {
        text = params.text ?: ""
        val shape = GradientDrawable().apply {
            cornerRadius = params.cornerRadius.toFloat()
            color = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(params.colorPressed, params.color))
        }
        val icon = if (params.icon != 0) AppCompatResources.getDrawable(context, params.icon) else null
        background = if (icon == null) shape else LayerDrawable(arrayOf<Drawable>(shape, icon)).apply { setLayerGravity(1, Gravity.CENTER) }
        layoutParams?.let { layoutParams = it.apply { width = params.width; height = params.height } }
    }
}
