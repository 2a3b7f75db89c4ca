/*
 * Defines a closed, Parcelable set of view kinds: four fixed singleton cases plus a Custom case
 * that carries its own GeneralView.
 */
package com.daltalor.design.designsystem.components.view_with_action

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class GeneralViewType : Parcelable {
    @Parcelize
    data object Error : GeneralViewType()

    @Parcelize
    data object ErrorNoInternet : GeneralViewType()

    @Parcelize
    data object Empty : GeneralViewType()

    @Parcelize
    data object Unauthorized : GeneralViewType()

    /**
     * Parcelize writes generalView into the parcel, so GeneralView must be a type that Parcelize
     * can serialize.
     */
    @Parcelize
    data class Custom(val generalView: GeneralView) : GeneralViewType()
}
