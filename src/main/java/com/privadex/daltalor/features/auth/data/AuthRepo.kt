/*
 * Holds a SharedPreference instance and exposes it to callers as a public property.
 */
package com.privadex.daltalor.features.auth.data

import com.privadex.daltalor.data.prefs.SharedPreference

class AuthRepo(
    val sharedPreferences: SharedPreference
)
