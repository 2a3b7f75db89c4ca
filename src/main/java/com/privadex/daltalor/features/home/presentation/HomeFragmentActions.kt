/*
 * Zero-argument callbacks for the home screen. Selector 0 builds the list adapter, and 1 and 2
 * open the legal policy route with a section name in the bundle. Any other value reloads the home
 * data.
 */
package com.privadex.daltalor.features.home.presentation

import android.os.Bundle
import com.privadex.daltalor.R
import com.privadex.daltalor.features.account.domain.LegalSections
import com.privadex.daltalor.features.home.presentation.adapters.HomeAdapter

// Parameterless actions used by HomeFragment, selected by classId
class HomeFragmentActions(private val fragment: HomeFragment, private val classId: Int) : Function0<Any?> {
    /**
     * Callers receive Any?; only selector 0 returns a HomeAdapter, and the others return whatever
     * the navigator or onAction returns.
     */
    override fun invoke(): Any? = when (classId) {
        // The "home_page" tag is passed together with the synced language use case.
        0 -> HomeAdapter(fragment.viewModel.getSyncedLanguageUseCase(), "home_page")
        // The legal screen is chosen by the "legal_section_type" string in the bundle, here
        // PRIVACY_POLICY.
        1 -> { LegalSections.TERMS_AND_CONDITIONS; Bundle().apply {
            putString(
                "legal_section_type",
                "PRIVACY_POLICY"
            )
        }.let { fragment.navigator.navigateWithAnimation(R.id.navigate_to_legal_policy, it) } }
        // Same route and bundle key as selector 1; only the section string differs.
        2 -> { LegalSections.TERMS_AND_CONDITIONS; Bundle().apply {
            putString(
                "legal_section_type",
                "TERMS_AND_CONDITIONS"
            )
        }.let { fragment.navigator.navigateWithAnimation(R.id.navigate_to_legal_policy, it) } }
        else -> fragment.viewModel.onAction(fragment, HomeUiAction.LoadHomeUiData)
    }
}
