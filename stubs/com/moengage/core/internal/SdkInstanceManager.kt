// Stand-in for MoEngage's SdkInstanceManager (not served here): the instance MoEngage.initialise created, if any.
package com.moengage.core.internal

import com.moengage.core.internal.model.SdkInstance

object SdkInstanceManager {
    var defaultInstance: SdkInstance? = null
        internal set
}
