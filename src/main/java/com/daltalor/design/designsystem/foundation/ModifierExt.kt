/*
 * Adds a Modifier extension that covers content with a material placeholder and a shimmer
 * highlight while visible is true.
 */
package com.daltalor.design.designsystem.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

fun Modifier.shimmer(visible: Boolean): Modifier =
  composed(inspectorInfo = NoInspectorInfo) {
    // Inside composed, the placeholder is built for each call site, and NoInspectorInfo gives the
    // inspector no details.
    this.placeholder(
      visible = visible,
      highlight = PlaceholderHighlight.shimmer(),
    )
  }
