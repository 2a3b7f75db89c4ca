/*
 * Stores and reads key-value settings through EncryptedSharedPreferences, which come from a
 * JetpackEncryptedPreference built once per instance. Each write opens an editor, applies one
 * change and saves it asynchronously with apply. getBoolean reads only the fixed key
 * "prepaid_onboarding" and returns false when that key is absent.
 */
package com.daltalor.preferences.sharedpref.crypto.jetpack

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences

import com.daltalor.preferences.sharedpref.crypto.ICryptoPrefs

class JetpackSecurityCryptoPrefs(context: Context) : ICryptoPrefs {

    private val encryptedPreference = JetpackEncryptedPreference(context)

    override fun putBoolean(key: String, value: Boolean) {
        val edit = getEncryptedSharedPref().edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    override fun getBoolean(): Boolean {
        return getEncryptedSharedPref().getBoolean("prepaid_onboarding", false)
    }

    /**
     * Casts the wrapped preferences to EncryptedSharedPreferences. The cast throws if they hold a
     * different type, so every read and write here depends on it.
     */
    fun getEncryptedSharedPref(): EncryptedSharedPreferences =
        encryptedPreference.encryptedSharedPreferences as EncryptedSharedPreferences

    override fun remove(key: String) {
        val edit = getEncryptedSharedPref().edit()
        edit.remove(key)
        edit.apply()
    }

    override fun putString(key: String, value: String) {
        val edit = getEncryptedSharedPref().edit()
        edit.putString(key, value)
        edit.apply()
    }

    override fun getString(key: String, defValue: String?): String? =
        getEncryptedSharedPref().getString(key, defValue)
}
