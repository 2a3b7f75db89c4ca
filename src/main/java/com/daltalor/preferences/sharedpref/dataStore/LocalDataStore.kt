/*
 * Implements the preference contract over an injected DataStore of Preferences. It maps the data
 * stream to the value of a single key and routes every change through edit transactions.
 */
package com.daltalor.preferences.sharedpref.dataStore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import java.io.IOException

class LocalDataStore(private val dataSource: DataStore<Preferences>) : ILocalDataStore {

    override fun <T> getPreference(key: Preferences.Key<T>): Flow<T?> {
        // An IOException during reading is replaced by empty preferences, so the flow emits null
        // instead of failing. Other exceptions still propagate.
        return dataSource.data.catch { exception ->
            if (exception is IOException) { emit(emptyPreferences()) } else { throw exception }
        }.map { pref -> pref[key] }
    }

    override suspend fun savePreference(key: Preferences.Key<Int>, value: Int?) {
        // A null value removes the key instead of storing it, so saving null acts like
        // removePreference.
        dataSource.edit { pref -> if (value == null) pref.remove(key) else pref[key] = value }
    }

    override suspend fun <T> removePreference(key: Preferences.Key<T>) {
        dataSource.edit { pref -> pref.remove(key) }
    }

    suspend fun clearAllPreference() {
        dataSource.edit { pref -> pref.clear() }
    }
}
