/*
 * Implements AnalyticsEvents and exposes a FirebaseAnalytics instance built from Context.
 */
package com.daltalor.analytics

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

class FireBaseAnalyticsImp(context: Context) : AnalyticsEvents {
    /**
     * getInstance runs on first access, not during construction.
     */
    val firebase: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

}
