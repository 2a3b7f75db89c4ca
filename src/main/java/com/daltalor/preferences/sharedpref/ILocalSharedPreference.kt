/*
 * Contract for string storage in an encrypted or a plain store. By default setString writes
 * encrypted and asynchronously, and clearPref removes encrypted and synchronously.
 */
package com.daltalor.preferences.sharedpref

interface ILocalSharedPreference {

    fun saveString(encrypted: Boolean,value: String)

    fun setString(
        encrypted: Boolean = true,
        async: Boolean = true,
        key: String,
        value: String
    )

    fun getString(
        key: String,
        encrypted: Boolean
    ): String?

    fun clearPref(
        key: String,
        encrypted: Boolean = true,
        async: Boolean = false
    )
}
