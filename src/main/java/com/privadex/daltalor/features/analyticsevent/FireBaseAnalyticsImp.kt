/*
 * Open AnalyticsEvents implementation that holds a Firebase Analytics handle.
 */
package com.privadex.daltalor.features.analyticsevent

import android.annotation.SuppressLint
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

@SuppressLint("InvalidAnalyticsName")
open class FireBaseAnalyticsImp: AnalyticsEvents {

    /**
     * Fetched through the Firebase KTX accessor on first use rather than when the object is built.
     */
    private val firebase: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

}
