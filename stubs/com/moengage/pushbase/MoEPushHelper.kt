// Stand-in for MoEngage's push helper (not served here): a payload is MoEngage's when its "push_from" field says "moengage".
package com.moengage.pushbase

class MoEPushHelper private constructor() {
    fun isFromMoEngagePlatform(payload: Map<String, String>) = payload["push_from"] == "moengage"

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
