/*
 * Parcelable holder for a mobile number, latitude and longitude as nullable strings, annotated
 * with @Keep so code shrinking leaves it in place.
 */
package com.privadex.daltalor.features.auth.presentation.verification.presentation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VerificationData(
    var mobile: String?,
    var latitude: String?,
    var longitude: String?,
) : Parcelable
