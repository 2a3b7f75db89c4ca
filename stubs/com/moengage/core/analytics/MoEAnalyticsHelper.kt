// Stand-in for MoEngage's MoEAnalyticsHelper (not served here): events, alias and user attributes go nowhere.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties

object MoEAnalyticsHelper {
    @JvmStatic
    fun trackEvent(context: Context, eventName: String, properties: Properties) {}

    @JvmStatic
    fun setAlias(context: Context, alias: Any) {}

    @JvmStatic
    fun setUserAttribute(context: Context, attribute: Any) {}
}
