/*
 * Animates a nudge's media between a minimised size and a fullscreen size, and keeps the controls
 * that go with it in step. attachDisplaySizeControllers adds two toggle buttons to the controllers
 * container. A click on either one builds an AnimatorSet through getResizeValueAnimator, which
 * resizes the primary container, the media container, the container's parent and the media view
 * together. When the animation ends, the buttons swap visibility. The shared
 * onInAppDisplaySizeChangeListener, installed by handleBackgroundImageForResizeableNudge, hears
 * the start and end of each resize and shows or hides a background image. showMediaController
 * fades a controller layout in and can hide it again, and handleAudioController swaps the mute and
 * unmute icons.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.generateBitmapFromRes
import com.moengage.inapp.internal.engine.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.listeners.OnInAppDisplaySizeChangeListener
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.screenOrientationMapper

/**
 * Base class for nudge builders whose media can be resized at runtime. It holds the resize
 * listener and the last requested display size, which the click handlers created in
 * attachDisplaySizeControllers read and write.
 */
@Suppress("TooManyFunctions")
internal abstract class ResizeableNudgeBuilder(
    displayMetricsDensity: Float,
    val context: Context,
    sdkInstance: SdkInstance,
    payload: NativeCampaignPayload,
    viewCreationMeta: ViewCreationMeta
) : NudgeBuilder(sdkInstance, viewCreationMeta, payload, displayMetricsDensity) {
    val tag = "InApp_8.3.1_ResizeableNudgeBuilder"
    /**
     * Single shared listener. handleBackgroundImageForResizeableNudge replaces it, and each resize
     * animation notifies it at start and end. While it is null, resizes still run but nothing is
     * notified.
     */
    var onInAppDisplaySizeChangeListener: OnInAppDisplaySizeChangeListener? = null
    /**
     * Set right after an animation is started, not when it ends, so it holds the size most
     * recently asked for. It stays null until the first click.
     */
    var currentDisplaySize: DisplaySize? = null

    /**
     * Both buttons sit at the bottom-end corner of controllersContainer, and only one is visible
     * at a time. The displaySize argument picks which one starts visible: FULLSCREEN shows the
     * minimise button and MINIMISED shows the fullscreen button. The primary container and the
     * media view must use FrameLayout.LayoutParams, or the casts in the listeners fail, and
     * mediaContainer must already have a parent.
     */
    protected fun attachDisplaySizeControllers(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        controllersContainer: FrameLayout,
        mediaView: View
    ) {
        sdkInstance.logger.log { "$tag addScreenControllers(): Will try to add displaySize controllers to media controller" }

        val fullscreenController =
            getControllerButton(Gravity.BOTTOM or Gravity.END, R.drawable.ic_meon_bottom_inapp_full_screen)
        val minimiseController =
            getControllerButton(Gravity.BOTTOM or Gravity.END, R.drawable.ic_meon_bottom_inapp_exit_full_screen)

        // Each click builds a fresh AnimatorSet. Nothing here blocks a second click while an
        // animation is still running.
        fullscreenController.setOnClickListener {
            val animatorSet: AnimatorSet = getResizeValueAnimator(
                primaryContainerLayout,
                mediaContainer,
                mediaDimension,
                DisplaySize.FULLSCREEN,
                mediaView
            )
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // The interpolated frames leave fixed pixel heights behind. At the end they are
                // replaced with MATCH_PARENT, and TOP is added to the container's gravity, so the
                // nudge keeps filling its parent after later layout changes.
                override fun onAnimationEnd(animation: Animator) {
                    with(primaryContainerLayout) {
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.gravity = params.gravity or Gravity.TOP
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams = params
                    }

                    // mediaContainer.parent must be a non-null View; the cast throws otherwise.
                    with(mediaContainer.parent as View) {
                        val params = layoutParams
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams = params
                    }
                    fullscreenController.visibility = View.GONE
                    minimiseController.visibility = View.VISIBLE
                    // Removing this listener stops it from running again if the same AnimatorSet
                    // were ever restarted.
                    animatorSet.removeListener(this)
                    onInAppDisplaySizeChangeListener?.onDisplaySizeChangeEnd(DisplaySize.FULLSCREEN)
                    with(mediaView) {
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.CENTER
                        layoutParams = params
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                // Start callbacks pass the size being left, not the target. A switch to fullscreen
                // reports MINIMISED here, and handleBackgroundImageForResizeableNudge relies on
                // that value to show the background image during the transition.
                override fun onAnimationStart(animation: Animator) {
                    onInAppDisplaySizeChangeListener?.onDisplaySizeChangeStart(DisplaySize.MINIMISED)
                }
            })
            animatorSet.start()
            currentDisplaySize = DisplaySize.FULLSCREEN
        }

        controllersContainer.addView(fullscreenController)

        minimiseController.setOnClickListener {
            val animatorSet: AnimatorSet = getResizeValueAnimator(
                primaryContainerLayout,
                mediaContainer,
                mediaDimension,
                DisplaySize.MINIMISED,
                mediaView
            )
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    minimiseController.visibility = View.GONE
                    fullscreenController.visibility = View.VISIBLE
                    animatorSet.removeListener(this)
                    onInAppDisplaySizeChangeListener?.onDisplaySizeChangeEnd(DisplaySize.MINIMISED)
                    with(mediaView) {
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.CENTER
                        layoutParams = params
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                // Before shrinking, the container's gravity is reset from payload.position. This
                // drops the TOP flag that the fullscreen end handler added, so the minimised nudge
                // returns to its configured position.
                override fun onAnimationStart(animation: Animator) {
                    with(primaryContainerLayout) {
                        val params = layoutParams as FrameLayout.LayoutParams
                        setLayoutGravity(sdkInstance, params, payload.position)
                    }
                    // As with the fullscreen button, the start callback reports the size being
                    // left, here FULLSCREEN.
                    onInAppDisplaySizeChangeListener?.onDisplaySizeChangeStart(DisplaySize.FULLSCREEN)
                }
            })
            animatorSet.start()
            currentDisplaySize = DisplaySize.MINIMISED
        }

        controllersContainer.addView(minimiseController)

        // Initial visibility follows the starting size, so the visible button always offers the
        // other size.
        when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                minimiseController.visibility = View.VISIBLE
                fullscreenController.visibility = View.GONE
            }

            DisplaySize.MINIMISED -> {
                minimiseController.visibility = View.GONE
                fullscreenController.visibility = View.VISIBLE
            }
        }
        sdkInstance.logger.log { "$tag addScreenControllers(): displaySize controllers added successfully. Default displaySize: $displaySize" }
    }

    /**
     * Builds a square, padded, clickable icon with the given layout gravity. The sizes are
     * density-independent: with a densityScale of 2, the button is 96 px square with 16 px padding
     * on each side. checkNotNull throws IllegalStateException when the drawable cannot be turned
     * into a bitmap.
     */
    protected fun getControllerButton(@GravityInt gravity: Int, @DrawableRes drawableRes: Int): ImageView {
        sdkInstance.logger.log { "$tag getControllerButton() : " }

        val imageBitmap = generateBitmapFromRes(context, sdkInstance, drawableRes)
        checkNotNull(imageBitmap) { "getControllerButton() : Couldn't create controller button, imageBitmap is null." }

        return ImageView(context).apply {
            val view = this
            val buttonSize = (48 * densityScale).toInt()
            val imageSize = ViewDimension(buttonSize, buttonSize)
            view.setImageBitmap(imageBitmap)
            view.layoutParams = FrameLayout.LayoutParams(
                imageSize.width,
                imageSize.height
            ).apply {
                this.gravity = gravity
            }
            val imagePadding = (8 * densityScale).toInt()
            view.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }.apply {
            isClickable = true
        }.also {
            sdkInstance.logger.log { "$tag getControllerButton() : completed" }
        }
    }

    /**
     * Builds a 300 ms accelerate-decelerate AnimatorSet that runs two 0-to-1 animators together.
     * The first resizes the containers from their current size toward the style's fullscreen or
     * percentage size. The second resizes the media view between heights that keep the media's
     * aspect ratio. A payload without a primary container throws CouldNotCreateViewException.
     */
    @Throws(CouldNotCreateViewException::class)
    private fun getResizeValueAnimator(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        mediaView: View
    ): AnimatorSet {
        sdkInstance.logger.log { "$tag getResizeValueAnimator(): will try build animator according to displaySize=$displaySize" }
        val primaryContainer = payload.primaryContainer ?: throw CouldNotCreateViewException(
            "primary container not defined"
        )
        // The starting size is read from the current layout params. Some values are sentinels
        // rather than pixels and are resolved below.
        val initialWidth = primaryContainerLayout.layoutParams.width

        var initialHeight = primaryContainerLayout.layoutParams.height

        val initialDimension = ViewDimension(initialWidth, initialHeight)

        //wrap content case
        if (initialHeight == WRAP_CONTENT) {
            screenOrientationMapper
            // Measuring with both specs at 0 (UNSPECIFIED) lets the container report its natural
            // size. Its measured height becomes the starting height.
            primaryContainerLayout.measure(0, 0)
            initialHeight = primaryContainerLayout.measuredWidth
            initialDimension.height = primaryContainerLayout.measuredHeight
        } else if (initialHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            // After fullscreen the params hold MATCH_PARENT, so start from the laid-out height.
            initialDimension.height = primaryContainerLayout.height
        }

        sdkInstance.logger.log { "$tag getResizeValueAnimator(): initial view dimension=$initialDimension" }

        val fullscreenDimension = getFullScreenViewDimension(primaryContainer.style)

        // Gives the media its aspect-ratio height at the fullscreen width, using integer division.
        // For example, 1280×720 media at a width of 1080 gives 720*1080/1280 = 607. A media width
        // of 0 would throw ArithmeticException.
        val targetHeightInRatio =
            ((mediaDimension.height * fullscreenDimension.width) / mediaDimension.width)

        fullscreenDimension.height = targetHeightInRatio

        sdkInstance.logger.log { "$tag getResizeValueAnimator(): fullscreen video dimension=$fullscreenDimension" }

        // The minimised size comes from the style's percentages of the device dimensions. Its
        // height is then replaced with the aspect-ratio height in the same way as the fullscreen
        // size.
        val minimisedDimension = getViewDimensionsFromPercentage(viewCreationMeta.deviceDimensions, primaryContainer.style)

        sdkInstance.logger.log { "$tag getResizeValueAnimator(): minimised video dimension=$minimisedDimension" }

        val targetHeightInRatio2 = ((mediaDimension.height * minimisedDimension.width) / mediaDimension.width)
        minimisedDimension.height = targetHeightInRatio2

        // The container target is computed again from the style, without the aspect-ratio height,
        // so the container can differ in height from the media view inside it.
        val targetDimension = when (displaySize) {
            DisplaySize.FULLSCREEN -> getFullScreenViewDimension(primaryContainer.style)
            DisplaySize.MINIMISED -> getViewDimensionsFromPercentage(viewCreationMeta.deviceDimensions, primaryContainer.style)
        }

        sdkInstance.logger.log { "$tag getResizeValueAnimator(): target view dimension=$targetDimension" }

        // Runs on every frame with linear interpolation on the eased fraction. For example, going
        // from width 600 to 1080 at fraction 0.5 gives 600 + 0.5*480 = 840.
        val widthAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener {
                val animatedFraction = it.animatedFraction
                sdkInstance.logger.log { "$tag updateContainerAnimatedDimension(): will update the dimension for fraction=$animatedFraction and animating to displaySize: $displaySize" }
                val currentWidth =
                    (initialDimension.width + animatedFraction * (targetDimension.width - initialDimension.width))
                        .toInt()
                val currentHeight =
                    (initialDimension.height + animatedFraction * (targetDimension.height - initialDimension.height))
                        .toInt()
                sdkInstance.logger.log { "$tag updateContainerAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight" }
                // controller Layout dimension update
                with(mediaContainer.layoutParams) {
                    width = currentWidth
                    height = currentHeight
                }

                // media parent layout dimension update
                with(mediaContainer.parent as View) {
                    layoutParams.width = currentWidth
                    if (displaySize == DisplaySize.FULLSCREEN) {
                        layoutParams.height = currentHeight
                    } else {
                        layoutParams.height = WRAP_CONTENT
                    }
                }

                // primary container layout dimension update
                with(primaryContainerLayout) {
                    layoutParams.width = currentWidth
                    if (displaySize == DisplaySize.FULLSCREEN) {
                        layoutParams.height = currentHeight
                    } else {
                        layoutParams.height = WRAP_CONTENT
                    }
                }
                sdkInstance.logger.log { "$tag updateContainerAnimatedDimension(): updated dimensions for fraction=$animatedFraction and animating to displaySize: $displaySize" }
            }
        }

        // Moves the media view between the two aspect-ratio dimensions rather than the container
        // targets. The direction of the swap follows the requested displaySize.
        val viewAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener {
                when (displaySize) {
                    DisplaySize.FULLSCREEN -> {
                        updateViewAnimatedDimension(
                            mediaView, minimisedDimension, fullscreenDimension,
                            it.animatedFraction
                        )
                    }

                    DisplaySize.MINIMISED -> {
                        updateViewAnimatedDimension(
                            mediaView, fullscreenDimension, minimisedDimension,
                            it.animatedFraction
                        )
                    }

                }
            }
        }

        sdkInstance.logger.log { "$tag getResizeValueAnimator(): completed" }
        return AnimatorSet().apply {
            playTogether(widthAnimator, viewAnimator)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
        }
    }

    /**
     * Hides the background image when the style starts minimised. It then installs the shared
     * listener so the image appears at the start of a switch to fullscreen (the start callback
     * reports MINIMISED). The image is hidden at the start of a switch to minimised, and again
     * when one ends. This replaces any listener set before.
     */
    protected fun handleBackgroundImageForResizeableNudge(containerStyle: ContainerStyle, view: ImageView) {
        sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : " }

        if (containerStyle.displaySize == DisplaySize.MINIMISED) view.visibility = View.GONE

        onInAppDisplaySizeChangeListener = object : OnInAppDisplaySizeChangeListener {
            override fun onDisplaySizeChangeEnd(displaySize: DisplaySize) {
                sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeEnd(): currentDisplaySize: $displaySize" }
                if (displaySize == DisplaySize.MINIMISED) view.visibility = View.GONE
            }

            override fun onDisplaySizeChangeStart(displaySize: DisplaySize) {
                sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeStart(): currentDisplaySize: $displaySize" }
                view.visibility = if (displaySize != DisplaySize.MINIMISED) View.GONE else View.VISIBLE
            }
        }

        sdkInstance.logger.log { "$tag handleBackgroundImageForResizeableNudge() : completed" }
    }

    /**
     * Remove the controller after 1500 ms
     * that is media controller fade out effect
     */
    protected fun showMediaController(
        layout: FrameLayout,
        autoHide: Boolean
    ) {
        sdkInstance.logger.log { "$tag showMediaController(): " }
        // Returning early while the layout is already visible means repeated calls do not stack
        // extra auto-hide callbacks.
        if (layout.visibility == View.VISIBLE) return

        // fillAfter keeps the fade-in's final state after the 300 ms run.
        AnimationUtils.loadAnimation(context, R.anim.moe_fade_in)
            .apply {
                duration = 300L
                fillAfter = true
            }.also { layout.animation = it }
        layout.visibility = View.VISIBLE

        try {
            if (autoHide) {
                // The hide runs on the layout's message queue 1500 ms later, with a 300 ms
                // fade-out. A later call after it hides will schedule another hide.
                layout.postDelayed({
                    layout.animation = AnimationUtils.loadAnimation(context, R.anim.moe_fade_out)
                        .apply {
                            duration = 300L
                            fillAfter = true
                        }
                    layout.visibility = View.GONE
                }, 1500L)
            }
        } catch (error: Throwable) {
            sdkInstance.logger.log(1, error) { "$tag showMediaController(): " }
        }
        sdkInstance.logger.log { "$tag showMediaController(): completed" }
    }

    /**
     * Linear interpolation from initialDimension to targetDimension at the given fraction,
     * truncated to Int. It forces CENTER gravity so the media stays centred while it grows or
     * shrinks. The view must use FrameLayout.LayoutParams.
     */
    private fun updateViewAnimatedDimension(
        view: View,
        initialDimension: ViewDimension,
        targetDimension: ViewDimension,
        fraction: Float
    ) {
        val currentWidth =
            (initialDimension.width + fraction * (targetDimension.width - initialDimension.width)).toInt()
        val currentHeight =
            (initialDimension.height + fraction * (targetDimension.height - initialDimension.height)).toInt()
        sdkInstance.logger.log { "$tag updateViewAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight" }
        with(view.layoutParams as FrameLayout.LayoutParams) {
            gravity = Gravity.CENTER
            width = currentWidth
            height = currentHeight
            view.layoutParams = this
        }
    }

    /**
     * Shows exactly one of the two audio icons: the mute view when muted, and the unmute view
     * otherwise.
     */
    companion object {
        @JvmStatic
        fun handleAudioController(isMuted: Boolean, unmuteView: ImageView, muteView: ImageView) {
            if (isMuted) {
                unmuteView.visibility = View.GONE
                muteView.visibility = View.VISIBLE
            } else {
                unmuteView.visibility = View.VISIBLE
                muteView.visibility = View.GONE
            }
        }
    }
}
