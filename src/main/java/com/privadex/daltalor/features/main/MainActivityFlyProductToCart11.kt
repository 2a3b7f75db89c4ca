/*
 * Animator listener whose four callbacks all do nothing, so attaching it adds no side effects at
 * start, end, cancel or repeat.
 */
package com.privadex.daltalor.features.main

import android.animation.Animator

class MainActivityFlyProductToCart11 : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        // No implementation needed
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No implementation needed
    }
}
