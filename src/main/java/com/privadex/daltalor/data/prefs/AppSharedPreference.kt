/*
 * Persists booleans and strings in a private SharedPreferences file named by the caller,
 * fulfilling the SharedPreference interface.
 */
package com.privadex.daltalor.data.prefs

import android.content.Context
import android.content.SharedPreferences

class AppSharedPreference(
    context: Context,
    prefFileName: String
): SharedPreference {

    val mPrefs: SharedPreferences = context.getSharedPreferences(
        prefFileName,
        Context.MODE_PRIVATE
    )

    override fun saveBoolean(
        key: String,
        value: Boolean
    ) {
        val editor: SharedPreferences.Editor = mPrefs.edit()
        editor.putBoolean(key, value)
        // apply updates memory at once and writes to disk in the background, without blocking the
        // caller.
        editor.apply()
    }

    override fun getBoolean(key: String): Boolean {
        // Absent keys read as false.
        return mPrefs.getBoolean(key, false)
    }

    override fun saveString(
        key: String,
        value: String
    ) {
        val editor: SharedPreferences.Editor = mPrefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun getString(key: String): String {
        // Absent keys return the empty default, so the assertion does not fire for them.
        return mPrefs.getString(key, "")!!
    }

    override fun removeValue(key: String) {
        mPrefs.edit().remove(key).apply()
    }

    override fun getAll(): Map<String, *>? {
        // Exposes every stored entry, whatever its value type.
        return mPrefs.all
    }

}
