/*
 * Declares a DataStore-backed contract in which reads stream a key's value as a Flow and saving
 * accepts only Int-typed keys.
 */
package com.daltalor.preferences.sharedpref.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow

interface ILocalDataStore {

    fun <T> getPreference(key: Preferences.Key<T>): Flow<T?>

    suspend fun savePreference(key: Preferences.Key<Int>, value : Int?)

    suspend fun <T> removePreference(key: Preferences.Key<T>)

}
