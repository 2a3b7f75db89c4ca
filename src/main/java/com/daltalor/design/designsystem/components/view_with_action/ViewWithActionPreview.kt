/*
 * Composable lambda that renders ViewWithAction with sample error texts, a no-op action and no
 * image resource.
 */
package com.daltalor.design.designsystem.components.view_with_action

import androidx.compose.runtime.Composable

internal val ViewWithActionPreview = @Composable {
    val generalView = GeneralView(
        title = "error",
        description = "error description",
        actionText = "retry",
    )

    ViewWithAction(
        view = generalView,
        function = {},
    )
}
