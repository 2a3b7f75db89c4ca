package com.privadex.daltalor.utils

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

/**
 * Shared state for the reveal; AvatarRevealAnimatorListener reads it and clears mBitmap and
 * mImageView when done.
 */
class CircleAnimation {

    /** The bitmap used to animate the circle animation. */
    var mBitmap: Bitmap? = null

    /** The target view of the animation. */
    var mTarget: View? = null

    /** The view the animation slides to. */
    var mDest: View? = null

    /** The activity reference. */
    var mContextReference: Activity? = null

    /**
     * Optional; gets the reveal start and the final end of the whole sequence.
     */
    var mAnimationListener: Animator.AnimatorListener? = null

    /** Contains the animation start (x, y) position. */
    var originX: Float = 0F
    var originY: Float = 0F

    /** Contains the animation end (x, y) position. */
    var destX: Float = 0F
    var destY: Float = 0F

    /**
     * Durations in milliseconds for the circle, slide and shrink-out steps.
     */
    val mCircleDuration = 400
    val mMoveDuration = 400
    val mDisappearDuration = 100

    var currentLanguage: String = "ar"

    // Internal views.
    var mImageView: ImageView? = null

}
