/*
 * Holds one site's formatted address text, which may be null.
 */
package com.privadex.daltalor.data.models.responses

data class Site(val formatAddress : String?)
