/*
 * Positions and sizes the primary container of a nudge in-app. Margins from the container style go
 * through transformMargin against the device dimensions. The status bar or navigation bar height
 * is then added, depending on the payload position. The resulting FrameLayout params are applied
 * to the container in one assignment at the end. For the FULL display size the caller's
 * ViewDimension is overwritten with the full-screen size, so the caller sees the new width and
 * height after the call.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.transformMargin
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.model.enums.InAppPosition

internal open class NudgeBuilder(
    val sdkInstance: SdkInstance,
    val viewCreationMeta: ViewCreationMeta,
    val payload: NativeCampaignPayload,
    val densityScale: Float,
) {
    /**
     * Subtracts the transformed left and right margins from the device width, and the top and
     * bottom margins plus the status bar height from the device height. For example, a 1080 by
     * 2400 device with 20 on every side and a 60 status bar gives 1040 by 2300.
     */
    fun getFullScreenViewDimension(primaryContainerStyle: InAppStyle): ViewDimension {
        val deviceDimensions = viewCreationMeta.deviceDimensions
        val padding = transformMargin(sdkInstance, deviceDimensions, primaryContainerStyle.margin)
        return ViewDimension(
            width = deviceDimensions.width - padding.left - padding.right,
            height = deviceDimensions.height - padding.top - padding.bottom - viewCreationMeta.statusBarHeight
        )
    }

    @Throws(CouldNotCreateViewException::class)
    fun setPrimaryContainerDimensions(
        primaryContainer: RelativeLayout,
        containerStyle: ContainerStyle,
        viewDimension: ViewDimension,
    ) {
        sdkInstance.logger.log { "InApp_8.3.1_NudgeBuilder setPrimaryContainerDimensions() : will set primary container dimensions for nudges." }
        // FULL fixes the width and stretches the height to the parent. Every other display size
        // keeps the given width and wraps the height to its content.
        val viewGroupLayoutParams = when (containerStyle.displaySize) {
            DisplaySize.FULL -> {
                val fullDimensions = getFullScreenViewDimension(containerStyle)
                sdkInstance.logger.log { "InApp_8.3.1_NudgeBuilder setPrimaryContainerDimensions() : fullScreen dimension: $fullDimensions" }
                viewDimension.width = fullDimensions.width
                viewDimension.height = fullDimensions.height
                FrameLayout.LayoutParams(viewDimension.width, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            else -> {
                FrameLayout.LayoutParams(viewDimension.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        val position = payload.position
        val padding = transformMargin(sdkInstance, viewCreationMeta.deviceDimensions, containerStyle.margin)
        sdkInstance.logger.log { "InApp_8.3.1_NudgeBuilder transformMarginForInAppPosition() : Position: $position" }
        sdkInstance.logger.log { "InApp_8.3.1_NudgeBuilder transformMarginForInAppPosition() : viewCreationMeta: $viewCreationMeta" }

        // Only TOP, BOTTOM, BOTTOM_LEFT and BOTTOM_RIGHT are handled. Any other position throws
        // here, before the container's layout params have been touched.
        val nudgeMargin = when (position) {
            // Only the top side is offset, by the status bar height, so the nudge starts below the
            // status bar.
            InAppPosition.TOP -> {
                Spacing(
                    left = padding.left,
                    right = padding.right,
                    top = padding.top + viewCreationMeta.statusBarHeight,
                    bottom = padding.bottom,
                )
            }

            // Bottom-anchored positions add the navigation bar height to the bottom margin so the
            // nudge clears it. For example, a bottom margin of 16 with a 48 navigation bar becomes
            // 64.
            InAppPosition.BOTTOM -> {
                Spacing(
                    left = padding.left,
                    right = padding.right,
                    top = padding.top,
                    bottom = padding.bottom + viewCreationMeta.navigationBarHeight,
                )
            }

            InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM_RIGHT -> {
                Spacing(
                    left = padding.left,
                    right = padding.right,
                    top = padding.top,
                    bottom = padding.bottom + viewCreationMeta.navigationBarHeight,
                )
            }
            else -> {
                throw CouldNotCreateViewException("Unsupported InApp position: $position")
            }
        }

        // Gravity is set from the position first, so the FULL case below can OR Gravity.TOP into
        // it instead of replacing it.
        setLayoutGravity(sdkInstance, viewGroupLayoutParams, payload.position)
        when (containerStyle.displaySize) {
            DisplaySize.FULL -> {
                viewGroupLayoutParams.gravity = viewGroupLayoutParams.gravity or Gravity.TOP
                // FULL and HALF add the status bar height once to the transformed top margin. A TOP
                // nudge with top margin 20 and a 60 status bar ends at 80.
                viewGroupLayoutParams.setMargins(
                    nudgeMargin.left,
                    padding.top + viewCreationMeta.statusBarHeight,
                    nudgeMargin.right,
                    nudgeMargin.bottom
                )
            }
            DisplaySize.HALF -> {
                viewGroupLayoutParams.setMargins(
                    nudgeMargin.left,
                    padding.top + viewCreationMeta.statusBarHeight,
                    nudgeMargin.right,
                    nudgeMargin.bottom
                )
            }
            else -> {
                // Any other display size uses the position-adjusted margins unchanged, so only TOP
                // nudges get the status bar offset here.
                viewGroupLayoutParams.setMargins(
                    nudgeMargin.left,
                    nudgeMargin.top,
                    nudgeMargin.right,
                    nudgeMargin.bottom
                )
            }
        }
        // Assigned last, so the container receives params that already carry both the gravity and
        // the margins.
        primaryContainer.layoutParams = viewGroupLayoutParams
        sdkInstance.logger.log { "InApp_8.3.1_NudgeBuilder setPrimaryContainerDimensions() : " }
    }
}
