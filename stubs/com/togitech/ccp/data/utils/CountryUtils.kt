// Stand-in for the Togi country code picker's country list (not served here): a small list of countries with dial codes.
package com.togitech.ccp.data.utils

import com.togitech.ccp.data.CountryData

/**
 * Only these fourteen countries are offered, unlike the library, which lists every country.
 */
val getLibCountries: List<CountryData> = listOf(
    CountryData("eg", "+20", "Egypt"),
    CountryData("sa", "+966", "Saudi Arabia"),
    CountryData("ae", "+971", "United Arab Emirates"),
    CountryData("kw", "+965", "Kuwait"),
    CountryData("qa", "+974", "Qatar"),
    CountryData("bh", "+973", "Bahrain"),
    CountryData("om", "+968", "Oman"),
    CountryData("jo", "+962", "Jordan"),
    CountryData("lb", "+961", "Lebanon"),
    CountryData("iq", "+964", "Iraq"),
    CountryData("ma", "+212", "Morocco"),
    CountryData("tn", "+216", "Tunisia"),
    CountryData("gb", "+44", "United Kingdom"),
    CountryData("us", "+1", "United States"),
)
