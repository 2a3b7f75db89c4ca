/*
 * Implements AnalyticsEvents and keeps the passed Context as a public property.
 */
package com.daltalor.analytics

import android.content.Context

class FaceBookAnalyticsImp(val appContext: Context) : AnalyticsEvents {

}
