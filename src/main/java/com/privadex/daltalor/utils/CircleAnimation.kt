package com.privadex.daltalor.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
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

    interface AnimationListener {
        fun onAnimationEnd()
        fun onAnimationCancel()
    }

    fun attachActivity(activity: Activity) = apply { mContextReference = activity }

    fun setCurrentLanguage(language: String) = apply { currentLanguage = language }

    fun setTargetView(view: View) = apply { mTarget = view }

    fun setDestView(view: View) = apply { mDest = view }

    fun setListener(listener: AnimationListener) = apply {
        mAnimationListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = listener.onAnimationEnd()
            override fun onAnimationCancel(animation: Animator) = listener.onAnimationCancel()
        }
    }

    /**
     * Copies the target into an image over the window, reveals it as a circle, then
     * AvatarRevealAnimatorListener flies it to the destination. Views not laid out yet are skipped.
     */
    fun startAnimation() {
        val activity = mContextReference ?: return
        val target = mTarget ?: return
        val dest = mDest ?: return
        if (target.width == 0 || target.height == 0) return
        val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
        target.draw(Canvas(bitmap))
        mBitmap = bitmap
        val targetLocation = IntArray(2).also { target.getLocationOnScreen(it) }
        val destLocation = IntArray(2).also { dest.getLocationOnScreen(it) }
        originX = targetLocation[0].toFloat()
        originY = targetLocation[1].toFloat()
        destX = destLocation[0].toFloat()
        destY = destLocation[1].toFloat()
        val imageView = ImageView(activity).apply {
            setImageBitmap(bitmap)
            x = originX
            y = originY
        }
        mImageView = imageView
        (activity.window.decorView as ViewGroup).addView(imageView, target.width, target.height)
        val endRadius = maxOf(target.width, target.height) / 2f
        imageView.post {
            ViewAnimationUtils.createCircularReveal(imageView, target.width / 2, target.height / 2, 0f, endRadius).apply {
                duration = mCircleDuration.toLong()
                addListener(AvatarRevealAnimatorListener(this@CircleAnimation, endRadius))
                start()
            }
        }
    }
}
