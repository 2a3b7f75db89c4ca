/*
 * Immutable coordinate pair; longitude comes before latitude in the constructor.
 */
package com.privadex.daltalor.data.models.requests

data class LocationBody(
  val lng: Double,
  val lat: Double
)
