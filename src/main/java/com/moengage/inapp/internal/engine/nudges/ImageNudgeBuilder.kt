/*
 * Builds the view for an image nudge. It wraps the supplied image view in a frame, together with a
 * hidden controller frame pinned to the bottom, and attaches the size controllers from the
 * resizeable base builder to both. The display size is read from the primary container style and
 * stored on the builder before those controllers are attached. A tap anywhere on the frame calls
 * showMediaController for the controller frame. The returned frame carries LinearLayout params, so
 * its weight only takes effect inside a LinearLayout parent.
 */
package com.moengage.inapp.internal.engine.nudges

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ContainerStyle

internal class ImageNudgeBuilder(
    context: Context,
    sdkInstance: SdkInstance,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    densityScale: Float,
    val imageView: ImageView,
) : ResizeableNudgeBuilder(densityScale, context, sdkInstance, payload, viewCreationMeta) {

    private val tag = "InApp_8.3.1_ImageNudgeBuilder"

    fun createView(
        parentOrientation: Orientation,
        primaryContainer: RelativeLayout,
        viewDimensions: ViewDimension,
    ): FrameLayout {
        sdkInstance.logger.log {
            "$tag createView() : will create image view"
        }
        val container = FrameLayout(context)
        container.addView(imageView)
        // Throws CouldNotCreateViewException when the payload has no primary container. The cast
        // also fails with a ClassCastException if that container's style is not a ContainerStyle.
        val mediaContainerStyle =
            (payload.primaryContainer ?: throw CouldNotCreateViewException(
                "Primary container is not defined."
            )).style as ContainerStyle

        // Stored on the builder before attachDisplaySizeControllers, which receives it as an
        // argument. A missing display size aborts creation.
        this.currentDisplaySize =
            mediaContainerStyle.displaySize ?: throw CouldNotCreateViewException(
                "'displaySize' is not defined for primary container."
            )

        // Reads the image view's current layout params, so the view must already have them set
        // when createView is called. For MATCH_PARENT or WRAP_CONTENT these values are the
        // negative constants, not pixels.
        val imageDimension = ViewDimension(
            width = imageView.layoutParams.width,
            height = imageView.layoutParams.height
        )
        sdkInstance.logger.log {
            "$tag getImageController(): Will create the image/gif controller"
        }
        val controllerContainer = FrameLayout(context)
        attachDisplaySizeControllers(
            primaryContainer,
            container,
            imageDimension,
            currentDisplaySize,
            controllerContainer,
            imageView,
        )
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.BOTTOM
        controllerContainer.layoutParams = layoutParams
        controllerContainer.visibility = View.GONE
        sdkInstance.logger.log {
            "$tag getImageController(): Will create the image/gif controller"
        }
        // Added after the image view, so it is drawn above the image within the frame.
        container.addView(controllerContainer)

        container.setOnClickListener { showMediaController(controllerContainer, true) }

        showMediaController(controllerContainer, true)

        val imageContainerParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageContainerParams.weight = .9f
        container.layoutParams = imageContainerParams
        sdkInstance.logger.log {
            "$tag createView() : completed"
        }
        return container
    }
}
