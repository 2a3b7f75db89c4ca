/*
 * Holds a public preference store and a private session service, and declares no methods.
 */
package com.privadex.daltalor.features.location.data

import com.privadex.daltalor.data.prefs.SharedPreference
import com.daltalor.preferences.session.SessionService

class AccessLocationRepo(
    val sharedPreferences: SharedPreference,
    private val sessionService: SessionService
)
