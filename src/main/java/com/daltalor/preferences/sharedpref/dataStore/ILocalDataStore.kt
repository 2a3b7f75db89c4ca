package com.daltalor.preferences.sharedpref.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow

interface ILocalDataStore {

    /**
     * Emits the current value and then every later change to it.
     */
    fun getPreference(key: Preferences.Key<*>): Flow<Any?>

    suspend fun savePreference(key: Preferences.Key<Int?>, value : Int?)

    suspend fun <T> removePreference(key: Preferences.Key<T>)

}
