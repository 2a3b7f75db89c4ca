// Stand-in for MoEngage's in-app messaging helper (not served here): there are no campaigns to show.
package com.moengage.inapp

import android.content.Context

class MoEInAppHelper private constructor() {
    fun onConfigurationChanged() {}

    fun showInApp(context: Context) {}

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
