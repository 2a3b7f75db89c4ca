/*
 * AnalyticsEvents implementation with no members of its own, closed to subclassing.
 */
package com.privadex.daltalor.features.analyticsevent

class MoEngageAnalyticsImp:AnalyticsEvents
