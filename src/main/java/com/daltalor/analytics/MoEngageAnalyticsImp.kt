package com.daltalor.analytics

import android.content.Context

/**
 * implemetation of MoEngage analytics
 * */
class MoEngageAnalyticsImp(
    private val appContext: Context,
) : AnalyticsEvents {

}
