/*
 * Sends string reads, writes and removals either to a private plain SharedPreferences file or to
 * the injected ICryptoPrefs, chosen by the encrypted flag. The two stores are separate, so a key
 * must be read with the same flag it was written with.
 */
package com.daltalor.preferences.sharedpref

import android.content.Context
import com.daltalor.preferences.sharedpref.crypto.ICryptoPrefs

class LocalSharedPreference(private val context: Context, private val encryptedSharedPref: ICryptoPrefs):
    ILocalSharedPreference{

    companion object {
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"


        const val UNENCRYPTED_SHARED_PREF_REF = "daltalor.refcode"
    }

    /**
     * Opened on first use, so only calls with encrypted false touch this file.
     */
    private val sharePref by lazy {
        context.getSharedPreferences(UNENCRYPTED_SHARED_PREF_REF, Context.MODE_PRIVATE)
    }

    override fun saveString(
        encrypted: Boolean,
        value: String
    ) {
        // Always writes under the ACCESS_TOKEN key, asynchronously.
        setString(encrypted, true, ACCESS_TOKEN, value)
    }

    override fun setString(
        encrypted: Boolean,
        async: Boolean,
        key: String,
        value: String
    ) {
        if (!encrypted) {
            val shredPrefEditor = sharePref.edit().putString(key, value)
            // apply writes in the background, while commit blocks and persists before it returns.
            if (async) {
                shredPrefEditor.apply()
            } else {
                shredPrefEditor.commit()
            }
        } else {
            // The async flag has no effect on the encrypted path.
            encryptedSharedPref.putString(key, value)
        }
    }

    override fun getString(
        key: String,
        encrypted: Boolean
    ): String? {
        return if (!encrypted) {
            sharePref.getString(key, null)
        } else {
            encryptedSharedPref.getString(key, null)
        }
    }

    override fun clearPref(
        key: String,
        encrypted: Boolean,
        async: Boolean
    ) {
        if (!encrypted) {
            val shredPrefEditor =
                sharePref.edit().remove(key)
            if (async) {
                shredPrefEditor.apply()
            } else {
                shredPrefEditor.commit()
            }

        } else {
            encryptedSharedPref.remove(key)
        }
    }
}
