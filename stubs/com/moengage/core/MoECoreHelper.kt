// Stand-in for MoEngage's MoECoreHelper (not served here): there is no MoEngage user to log out.
package com.moengage.core

import android.content.Context

object MoECoreHelper {
    @JvmStatic
    fun logoutUser(context: Context) {}
}
