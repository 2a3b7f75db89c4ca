/*
 * Renders PrivacyPolicyDialog with three callbacks. The first two open the legal policy screen
 * through the fragment's navigator and pass the section to show under the legal_section_type key.
 * The third is built by approvedPrivacyPolicy for the fragment.
 */
package com.privadex.daltalor.features.home.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.privadex.daltalor.R
import com.privadex.daltalor.features.account.domain.LegalSections
import com.privadex.daltalor.features.home.presentation.privacy_policy_dialog.PrivacyPolicyDialog

// Compose content of the privacy and offers consent dialog
internal class HomeFragmentPrivacyDialogContent(private val fragment: HomeFragment) {
    @Composable
    operator fun invoke() {
        // Each callback is wrapped in remember keyed on the fragment, so the same lambda instance
        // is kept across recompositions until the fragment changes.
        PrivacyPolicyDialog(remember(fragment) { {
            LegalSections.TERMS_AND_CONDITIONS
            val bundle = Bundle().apply {
                putString(
                    "legal_section_type",
                    "PRIVACY_POLICY"
                )
            }
            fragment.navigator.navigateWithAnimation(R.id.navigate_to_legal_policy, bundle)
        } }, remember(fragment) { {
            LegalSections.TERMS_AND_CONDITIONS
            val bundle = Bundle().apply {
                putString(
                    "legal_section_type",
                    "TERMS_AND_CONDITIONS"
                )
            }
            fragment.navigator.navigateWithAnimation(R.id.navigate_to_legal_policy, bundle)
        } }, remember(fragment) { approvedPrivacyPolicy(fragment) })
    }
}
