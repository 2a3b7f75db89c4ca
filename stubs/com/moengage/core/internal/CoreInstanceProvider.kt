// Stand-in for MoEngage's CoreInstanceProvider (not served here): its controller tracks nothing.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

object CoreInstanceProvider {
    class CoreController internal constructor() {
        fun trackAppStatus(context: Context) {}
    }

    @JvmStatic
    fun getControllerForInstance(sdkInstance: SdkInstance) = CoreController()
}
