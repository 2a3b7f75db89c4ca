/*
 * Stores "ar" under the "language" preference key on every call, whatever value was saved before.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.prefs.SharedPreference

class UpdateCurrentLanguageUseCase(
    private val sharedPreference: SharedPreference
) : IUpdateCurrentLanguageUseCase {
    override operator fun invoke() {
        sharedPreference.saveString("language", "ar")
    }
}
