/*
 * Reacts to a boolean add-rate result: true reveals the feedback layout and starts a zoom-in
 * animation on it one second later, while false does nothing.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.view.View

/** Observer for add rate success (shows the feedback layout). */
internal class AddRateResultObserver(
    private val fragment: OrderDetailsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (!value) return
        runCatching {
            // runCatching absorbs any exception raised while touching the view, and the null-safe
            // chain skips all work once the binding is gone.
            fragment._binding?.feedBackLayout?.root?.let {
                it.visibility = View.VISIBLE
                it.postDelayed({ it.anim(AnimationProvider.ZoomIn)?.start() }, 1000)
            }
        }
    }
}
