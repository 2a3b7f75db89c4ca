/*
 * Runs the second half of CircleAnimation: it listens to the circular reveal and, once that ends,
 * flies the copied image toward the destination view and then shrinks it away. All state lives on
 * the shared CircleAnimation, so its image view, destination, bitmap, positions and durations must
 * be set before the reveal ends. The caller's listener gets the reveal's start and the end of the
 * whole sequence; after that end, the bitmap is recycled and the image view is removed.
 */
package com.privadex.daltalor.utils

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import kotlin.math.sin

class AvatarRevealAnimatorListener(
    private val circle: CircleAnimation,
    private val endRadius: Float
) : AnimatorListener {

    /** The view will be scaled to this factor, while sliding to the final position. */
    private val scaleFactor = 0.5f

    /**
     * Only the start is forwarded here; the caller's end callback waits until the move and shrink
     * steps finish.
     */
    override fun onAnimationStart(animation: Animator) {
        if ((circle.mAnimationListener != null)) {
            circle.mAnimationListener!!.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Screen positions of the floating image and the destination, used to correct the end
        // coordinates below; both views must still be set or the !! calls throw.
        val imageLocation = IntArray(2)
        val destLocation = IntArray(2)
        circle.mImageView!!.getLocationOnScreen(imageLocation)
        circle.mDest!!.getLocationOnScreen(destLocation)

        // Example for X with destX 200, endRadius 40, destLocation[0] 200, oldLeftX 100, originX
        // 100 and imageLocation[0] 100: 100 - 20 + (200 + 100 - ((50 - 40) / 2 + 100)) = 275.
        val oldTopY = circle.mImageView!!.getY()
        val oldLeftX = circle.mImageView!!.getX()

        // Image animation end. Start avatar move animation.
        // Step1: Move
        val animateLeft =
            ObjectAnimator.ofFloat(
                circle.mImageView,
                View.X,
                oldLeftX,
                circle.destX * scaleFactor - scaleFactor * endRadius
                  + (destLocation[0] + oldLeftX - ((circle.originX * scaleFactor - 2 * endRadius * scaleFactor) / 2 + imageLocation[0]))
            )

        // A sine ease-out on X covers about 0.71 of the distance at half time, while Y stays
        // linear, so the path bends instead of running straight.
        animateLeft.interpolator = TimeInterpolator { input -> sin(input * 0.5f * Math.PI).toFloat() }

        val animateTop = ObjectAnimator.ofFloat(
            circle.mImageView,
            View.Y,
            oldTopY,
            circle.destY * scaleFactor - endRadius * scaleFactor
              + (destLocation[1] + oldTopY - ((circle.originY * scaleFactor - 2 * endRadius * scaleFactor) / 2 + imageLocation[1]))
        )
        animateTop.interpolator = LinearInterpolator()

        val moveAnimatorSet = AnimatorSet()
        moveAnimatorSet.playTogether(animateLeft, animateTop)
        moveAnimatorSet.duration = circle.mMoveDuration.toLong()

        // Step2: Disappear
        val alphaAnimatorSet = AnimatorSet()
        val scaleYAnimator = ObjectAnimator.ofFloat(
            circle.mImageView,
            View.SCALE_Y,
            scaleFactor,
            0f
        )
        val scaleXAnimator = ObjectAnimator.ofFloat(
            circle.mImageView,
            View.SCALE_X,
            scaleFactor,
            0f
        )
        alphaAnimatorSet.duration = circle.mDisappearDuration.toLong()
        alphaAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator)

        // Entire set (sequentially)
        val set = AnimatorSet()
        // The shrink starts only after both move animators finish.
        set.playSequentially(moveAnimatorSet, alphaAnimatorSet)
        set.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Circle & avatar animation end callback.
                if ((circle.mAnimationListener != null)) {
                    circle.mAnimationListener!!.onAnimationEnd(animation)
                }

                // Frees the copy drawn in startAnimation and clears the field, so a later run does
                // not reuse a stale image.
                circle.mBitmap!!.recycle()
                circle.mBitmap = null

                // The image was added to the window's decor view, and removing it there ends the
                // overlay.
                if (circle.mImageView!!.parent != null) {
                    val vg = circle.mImageView!!.parent as ViewGroup
                    vg.removeView(circle.mImageView)
                }
                circle.mImageView = null
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        set.start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
