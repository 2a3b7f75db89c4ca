/*
 * Holds display text as either a literal string or a string resource id with format arguments. It
 * resolves to a String inside a composable or through a Context. Being Parcelable, it can be
 * stored in a Bundle.
 */
package com.daltalor.util

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize

sealed class UiText : Parcelable {
    @Parcelize
    data class StringValue(val str: String) : UiText()
    @Parcelize
    class StringResource(@StringRes val resourceId: Int, vararg val args: String): UiText()

    @Composable
    fun asString(): String {
        return when(this) {
            is StringValue -> str
            is StringResource -> stringResource(resourceId, *args)
        }
    }
    fun asString(context: Context): String {
        return when(this) {
            is StringValue -> str
            is StringResource -> context.getString(resourceId, *args)
        }
    }
}
