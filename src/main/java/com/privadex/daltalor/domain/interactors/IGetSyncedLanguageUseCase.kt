/*
 * Contract that returns the language code as a String without suspending.
 */
package com.privadex.daltalor.domain.interactors

interface IGetSyncedLanguageUseCase {
    operator  fun invoke():String
}
