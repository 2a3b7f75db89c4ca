/*
 * Wraps the list of sites from a reverse geocoding lookup; it may be null.
 */
package com.privadex.daltalor.data.models.responses

class ReverseGeocodingResponse (val sites: List<Site>?)
