// Stand-in for Adjust's OAID plugin (not served here): there is no OAID provider on this host, so nothing is read.
package com.adjust.sdk.oaid

import android.content.Context

object AdjustOaid {
    @JvmStatic
    fun readOaid(context: Context) {}
}
