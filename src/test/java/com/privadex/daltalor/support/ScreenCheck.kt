// Test helper: what a user could not see or reach on a screen: a control of 0 px, off the window, covered by a view drawn
// after it, or text in its background's colour. Views inside a scrolling container may lie beyond the window.
package com.privadex.daltalor.support

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable

object ScreenCheck {
    /** Each fault of the shown views under [root], one line each. */
    fun faults(root: View): List<String> {
        // Draw order matters: a view can only be covered by one listed after it.
        val shown = drawOrder(root)
        val window = Rect().also { root.getGlobalVisibleRect(it) }
        // Only controls with an id are checked, but every shown view, with or without an id, can
        // still cover one.
        return shown.filter { isControl(it) && it.id != View.NO_ID }.flatMap { view ->
            val whole = bounds(view)
            val visible = Rect()
            // intersect also shrinks visible to the part inside the window, which the off-screen
            // and covering checks then use.
            val seen = view.getGlobalVisibleRect(visible) && visible.intersect(window)
            val scrolls = ancestors(view).any { it.isScrolling() }
            // Off screen means no visible part or under half its area visible: a 100×40 control
            // with 1,999 px showing gives 3,998 < 4,000. Covered names the first later view
            // covering over half of the visible part, tested only for views that draw something.
            // Text with a picture behind it, where background() gives null, is never flagged.
            listOfNotNull(
                "0 px".takeIf { view.width == 0 || view.height == 0 },
                "off the screen $whole".takeIf { view.width > 0 && view.height > 0 && !scrolls && (!seen || visible.width() * visible.height() * 2 < view.width * view.height) },
                shown.drop(shown.indexOf(view) + 1).firstOrNull { other -> view.draws() && other.covers(view, visible) && seen }?.let { "covered by ${describe(it)}" },
                "text in its background's colour".takeIf { view is TextView && view !is EditText && view.text.isNotBlank() && background(view)?.let { contrast(view.currentTextColor, it) < 1.5 } == true },
            ).map { "${describe(view)}: $it" }
        }
    }

    fun describe(view: View): String {
        val id = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() ?: "no id"
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.take(30)}\"" }.orEmpty()
        return "${view.javaClass.simpleName} $id$text ${bounds(view)}"
    }

    /**
     * EditTexts count even when empty; a clickable layout does not, so a tappable row is judged
     * through its children. ConstraintHelpers such as barriers are Views that draw nothing, so
     * they are left out.
     */
    private fun isControl(view: View) = view !is ConstraintHelper && ((view is TextView && (view.text.isNotBlank() || view is EditText)) || view is CompoundButton ||
        (view is ImageView && view.drawable != null) || (view.isClickable && view !is ViewGroup))

    private fun View.draws() = (this is TextView && text.isNotBlank()) || (this is ImageView && drawable != null) || this is CompoundButton

    private fun View.isScrolling() = this is ScrollView || this is NestedScrollView || this is HorizontalScrollView || this is RecyclerView || this is AbsListView

    private fun View.covers(other: View, visible: Rect): Boolean {
        // A parent and its child never cover each other, and a view with no content and no opaque
        // background covers nothing.
        if (this in ancestors(other) || other in ancestors(this) || !(draws() || background.isOpaque())) return false
        // An image drawn over an image of the same bounds is its copy (the add-to-cart animation's).
        if (this is ImageView && other is ImageView && bounds(this) == bounds(other)) return false
        val mine = Rect()
        if (!getGlobalVisibleRect(mine) || !mine.intersect(visible)) return false
        // Covering needs over half the other's visible area: for 100×40 showing, an overlap of
        // 50×41 = 2,050 gives 4,100 > 4,000.
        return mine.width() * mine.height() * 2 > visible.width() * visible.height()
    }

    private fun Drawable?.isOpaque() = this != null && Color.alpha(color(this) ?: 0) > 200

    private fun color(drawable: Drawable): Int? = when (drawable) {
        is ColorDrawable -> drawable.color
        is DrawableWrapper -> drawable.drawable?.let(::color)
        is LayerDrawable -> (0 until drawable.numberOfLayers).firstNotNullOfOrNull { drawable.getDrawable(it)?.let(::color) }
        is GradientDrawable -> drawable.color?.defaultColor
        is MaterialShapeDrawable -> drawable.fillColor?.defaultColor
        else -> null
    }

    /** The colour behind [view]'s text, or null where the nearest background is a picture. */
    private fun background(view: View): Int? {
        for (v in listOf(view) + ancestors(view)) {
            val drawable = v.background ?: continue
            // A tint wins over the drawable's own colour, read for the view's current state; an
            // empty layer list is skipped, and any other drawable without a known colour ends the
            // search with null, so no contrast check.
            val color = v.backgroundTintList?.let { it.getColorForState(v.drawableState, it.defaultColor) } ?: color(drawable)
                ?: if (drawable is LayerDrawable && drawable.numberOfLayers == 0) continue else return null
            // A see-through background is skipped rather than blended, and the walk goes on up to
            // the parent.
            if (Color.alpha(color) > 200) return color
        }
        return Color.WHITE
    }

    private fun contrast(a: Int, b: Int): Double {
        // Relative luminance as in WCAG 2: white gives 1 and #EEEEEE about 0.855, so white text on
        // it has a ratio of 1.05/0.905 ≈ 1.16, under the 1.5 limit.
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
        val (hi, lo) = listOf(luminance(a), luminance(b)).sortedDescending()
        return (hi + 0.05) / (lo + 0.05)
    }

    private fun ancestors(view: View) = generateSequence(view.parent as? View) { it.parent as? View }.toList()

    private fun bounds(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Shown views in the order they are drawn: a parent before its children, children by elevation, then index. */
    private fun drawOrder(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).sortedBy { it.z }.flatMap(::drawOrder) } ?: emptyList())
}
