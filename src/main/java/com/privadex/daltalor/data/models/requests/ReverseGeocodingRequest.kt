/*
 * Wraps a LocationBody with a language code that defaults to "en".
 */
package com.privadex.daltalor.data.models.requests

class ReverseGeocodingRequest(
  val location: LocationBody,
  val language: String = "en")
