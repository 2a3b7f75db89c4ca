// Stand-in for Firebase Remote Config's settings (not served here): the minimum fetch interval, kept but unused (every fetch reads the served values).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
