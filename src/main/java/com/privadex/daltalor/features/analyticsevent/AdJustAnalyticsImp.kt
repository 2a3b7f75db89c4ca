/*
 * Open, empty implementation of AnalyticsEvents that subclasses may extend.
 */
package com.privadex.daltalor.features.analyticsevent

open class AdJustAnalyticsImp: AnalyticsEvents {
}
