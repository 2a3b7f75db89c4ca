/*
 * Defines the key-value storage contract for booleans and strings, plus removal and a full
 * snapshot, implemented by AppSharedPreference.
 */
package com.privadex.daltalor.data.prefs

interface SharedPreference {
    fun saveBoolean(
        key: String,
        value: Boolean
    )

    fun getBoolean(
        key: String
    ): Boolean

    fun getString(key: String): String

    fun saveString(
        key: String,
        value: String
    )

    fun removeValue(key: String)

    fun getAll(): Map<String, *>?
}
