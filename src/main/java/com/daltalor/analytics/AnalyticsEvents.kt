/*
 * Empty interface that the Adjust, Facebook, Firebase and MoEngage classes implement.
 */
package com.daltalor.analytics

interface AnalyticsEvents {
}
