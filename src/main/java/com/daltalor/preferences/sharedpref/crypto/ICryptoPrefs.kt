/*
 * Defines key-based string writes and reads, a boolean write, a keyless boolean read, and removal
 * of entries by key.
 */
package com.daltalor.preferences.sharedpref.crypto

interface ICryptoPrefs {
    fun putString(key: String, value: String)
    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String, defaultValue: String?): String?
    fun getBoolean(): Boolean
    fun remove(key: String)
}
