package com.daltalor.analytics

/**
 * implemetation of adjust analytics
 * */
class AdJustAnalyticsImp : AnalyticsEvents
