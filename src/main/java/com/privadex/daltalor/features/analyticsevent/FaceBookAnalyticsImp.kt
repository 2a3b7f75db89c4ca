/*
 * Open AnalyticsEvents implementation that adds no members of its own.
 */
package com.privadex.daltalor.features.analyticsevent

open class FaceBookAnalyticsImp:AnalyticsEvents
