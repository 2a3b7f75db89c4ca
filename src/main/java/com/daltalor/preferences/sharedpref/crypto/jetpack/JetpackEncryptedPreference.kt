/*
 * Opens one encrypted preferences file when constructed and exposes it as an ordinary
 * SharedPreferences.
 */
package com.daltalor.preferences.sharedpref.crypto.jetpack

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

// The encrypted preferences file; its master key lives in the AndroidKeyStore.
class JetpackEncryptedPreference(context: Context) {
    /**
     * Keys use deterministic AES256-SIV so that lookups by name still match, and values use
     * AES256-GCM. create can throw if the keystore or the file fails.
     */
    val encryptedSharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "daltalor_encrypted_prefs",
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}
