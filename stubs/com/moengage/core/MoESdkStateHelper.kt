// Stand-in for MoEngage's SDK on/off switch (not served here): keeps whether the app last enabled or disabled it.
package com.moengage.core

import android.content.Context

object MoESdkStateHelper {
    var isSdkEnabled = true
        private set

    @JvmStatic
    fun enableSdk(context: Context) {
        isSdkEnabled = true
    }

    @JvmStatic
    fun disableSdk(context: Context) {
        isSdkEnabled = false
    }
}

fun enableSdk(context: Context) = MoESdkStateHelper.enableSdk(context)

fun disableSdk(context: Context) = MoESdkStateHelper.disableSdk(context)
