/*
 * Bridges a multi-content policy into the single-list MeasurePolicy interface: every measure and
 * intrinsic call ignores its own measurables argument and instead hands the policy the lists that
 * getChildrenOfVirtualChildren builds from the current scope, passing constraints, width or height
 * through unchanged.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.node.getChildrenOfVirtualChildren
import androidx.compose.ui.unit.Constraints

// Adapts a MultiContentMeasurePolicy to a MeasurePolicy by grouping the
// children of each virtual child before delegating.
@PublishedApi
internal fun createMeasurePolicy(
    policy: MultiContentMeasurePolicy
): MeasurePolicy =
    object : MeasurePolicy {
        // The measurables parameter goes unused; children are re-read from the scope itself via
        // this@measure, and with(policy) makes the policy the dispatch receiver for the delegated
        // call while this scope stays the extension receiver.
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) =
            with(
                policy
            ) { measure(getChildrenOfVirtualChildren(this@measure), constraints) }

        // Intrinsic queries repeat the measure pattern, passing the height through untouched; the
        // three intrinsic overrides below mirror it with width or height.
        override fun IntrinsicMeasureScope.maxIntrinsicWidth(
            measurables: List<IntrinsicMeasurable>,
            height: Int
        ): Int = with(policy) {
            maxIntrinsicWidth(getChildrenOfVirtualChildren(this@maxIntrinsicWidth), height)
        }

        override fun IntrinsicMeasureScope.minIntrinsicWidth(
            measurables: List<IntrinsicMeasurable>,
            height: Int
        ): Int = with(policy) {
            minIntrinsicWidth(getChildrenOfVirtualChildren(this@minIntrinsicWidth), height)
        }

        override fun IntrinsicMeasureScope.maxIntrinsicHeight(
            measurables: List<IntrinsicMeasurable>,
            width: Int
        ): Int = with(policy) {
            maxIntrinsicHeight(getChildrenOfVirtualChildren(this@maxIntrinsicHeight), width)
        }

        override fun IntrinsicMeasureScope.minIntrinsicHeight(
            measurables: List<IntrinsicMeasurable>,
            width: Int
        ): Int = with(policy) {
            minIntrinsicHeight(getChildrenOfVirtualChildren(this@minIntrinsicHeight), width)
        }
    }
