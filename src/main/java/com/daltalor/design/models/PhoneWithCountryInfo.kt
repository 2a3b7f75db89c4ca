/*
 * Parcelable phone number with country details, where the country fields default to EGYPT, "EG"
 * and "+20".
 */
package com.daltalor.design.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneWithCountryInfo(
    val phoneNumber: String? = null,
    val code: String? = "EG",
    val name: String? = "EGYPT",
    val phoneCode: String? = "+20",
) : Parcelable
