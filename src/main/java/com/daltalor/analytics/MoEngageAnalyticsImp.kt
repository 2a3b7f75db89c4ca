package com.daltalor.analytics

import android.content.Context

/**
 * implemetation of MoEngage analytics
 * */
class MoEngageAnalyticsImp(
    val appContext: Context,
) : AnalyticsEvents {

}
