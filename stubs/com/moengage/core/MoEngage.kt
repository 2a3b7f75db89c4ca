// Stand-in for the MoEngage SDK's entry point (not served here): initialising only creates the default SDK instance; nothing is sent anywhere.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.NotificationConfig
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance

class MoEngage private constructor() {
    class Builder(private val application: Application) {
        /**
         * The config is dropped; MoEngage keeps it for its notifications.
         */
        fun configureNotificationMetaData(config: NotificationConfig) = this

        fun build() = MoEngage()
    }

    companion object {
        @JvmStatic
        fun initialise(moEngage: MoEngage) {
            SdkInstanceManager.defaultInstance = SdkInstance()
        }
    }
}
