// Stand-in for Microsoft Clarity (not served here): session recording is not available here, so initialising records nothing.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig) = false
}
