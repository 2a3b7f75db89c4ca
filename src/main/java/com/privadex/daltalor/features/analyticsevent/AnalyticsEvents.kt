/*
 * Interface for analytics implementations that declares no members.
 */
package com.privadex.daltalor.features.analyticsevent

interface AnalyticsEvents {
}
