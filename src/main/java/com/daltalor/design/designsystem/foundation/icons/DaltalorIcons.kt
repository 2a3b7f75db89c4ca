/*
 * Wraps Material outlined vector icons in a small holder type and exposes two shared instances
 * through one object.
 */
package com.daltalor.design.designsystem.foundation.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

object DaltalorIcons {
    val eye = DaltalorIcon(Icons.Outlined.Visibility)
    val eyeLash = DaltalorIcon(Icons.Outlined.VisibilityOff)
}

class DaltalorIcon(private val vectorDrawable: ImageVector) {
    /**
     * Hands back the wrapped vector unchanged.
     */
    fun getVectorDrawable(): ImageVector = vectorDrawable
}
