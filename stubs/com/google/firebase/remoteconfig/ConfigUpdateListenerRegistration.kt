// Stand-in for Firebase Remote Config's handle on a real-time update listener (not served here).
package com.google.firebase.remoteconfig

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
