/*
 * Compares the synced language with the expected one and sends the resulting language id through
 * the verification repository, returning its profile result unchanged.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.ProfileDataResponse
import com.privadex.daltalor.features.auth.data.VerificationRepo

class UpdateClientLanguageUseCase(
    private val verificationRepo: VerificationRepo,
    private val getSyncedLanguageUseCase: IGetSyncedLanguageUseCase
) {
    suspend operator fun invoke(expectArabic: Boolean): Result<ProfileDataResponse> {
        val currentLanguage = getSyncedLanguageUseCase()
        // "2" when the current language matches the expectation, otherwise "1"
        val languageId =
            if (if (expectArabic) currentLanguage == "ar" else currentLanguage != "ar") "2" else "1"
        // For example, expectArabic true with "ar" sends "2"; expectArabic false with "ar" sends
        // "1".
        return verificationRepo.updateClientLanguage(languageId)
    }
}
