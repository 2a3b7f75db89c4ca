// Stand-in for the Togi country code picker's CountryData (not served here): a country's ISO code, dial code and name.
package com.togitech.ccp.data

data class CountryData(val countryCode: String, val countryPhoneCode: String, val cNames: String)
