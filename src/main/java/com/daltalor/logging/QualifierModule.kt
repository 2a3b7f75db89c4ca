/*
 * Both names are compile-time constants, so the first needs LocalSharedPreference's value to be
 * const as well.
 */
package com.daltalor.logging

import com.daltalor.preferences.sharedpref.LocalSharedPreference

// File names of the DataStore (ModuleDefinition classId 28) and of the unencrypted prefs it migrates.
object QualifierModule {
    const val PREF_FILE_NAME = LocalSharedPreference.UNENCRYPTED_SHARED_PREF_REF
    const val DATASTORE_FILE_NAME = "daltalor_datastore"
}
