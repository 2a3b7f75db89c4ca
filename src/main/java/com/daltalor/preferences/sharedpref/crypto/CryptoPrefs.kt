package com.daltalor.preferences.sharedpref.crypto

import com.daltalor.preferences.sharedpref.crypto.jetpack.JetpackSecurityCryptoPrefs

// The crypto prefs of PreferencesModule: JetpackSecurityCryptoPrefs under the name the module gives it.
typealias CryptoPrefs = JetpackSecurityCryptoPrefs
