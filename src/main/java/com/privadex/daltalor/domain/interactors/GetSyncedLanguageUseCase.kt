/*
 * Returns the language code saved under the "language" key. When that value is empty, it triggers
 * the update use case and answers "ar".
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.prefs.SharedPreference

class GetSyncedLanguageUseCase(
    private val sharedPreference: SharedPreference,
    private val updateCurrentLanguageUseCase: IUpdateCurrentLanguageUseCase
) :
    IGetSyncedLanguageUseCase {
    override fun invoke(): String {
        val language = sharedPreference.getString("language")
        // No stored language yet: sync it and fall back to Arabic
        if (language.isEmpty()) {
            // This call returns "ar" whatever the update does; the saved value is read again only
            // on a later call.
            updateCurrentLanguageUseCase()
            return "ar"
        }
        return language
    }


}
