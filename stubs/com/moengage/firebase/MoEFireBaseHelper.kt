// Stand-in for MoEngage's Firebase push helper (not served here): push tokens and payloads are not forwarded anywhere.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {
    fun passPushToken(context: Context, token: String) {}

    fun passPushPayload(context: Context, payload: Map<String, String>) {}

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
