/*
 * A fragment that shows LoginWelcomeContent and turns its two button taps into navigation calls
 * through the Koin-injected Navigator. Each path sends a Bundle with an "is_guest_login" flag, so
 * the next screen can tell whether the user chose to sign in or to browse as a guest.
 */
package com.privadex.daltalor.features.auth.presentation.loginwelcome

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.MviComposeFragment
import com.daltalor.navigation.Navigator
import org.koin.android.ext.android.inject

class LoginWelcomeFragment : MviComposeFragment() {

    private val navigator: Navigator by inject()

    @Composable
    override fun FragmentContent() {
        // Keyed on the fragment, so the lambda is created once per fragment instance and reused
        // across recompositions.
        val onLoginSignUpClick = remember(this) {
            {
                // false marks the regular login path.
                val bundle = Bundle().apply { putBoolean("is_guest_login", false) }
                navigator.navigateWithAnimation(R.id.action_loginwelcome_to_login, bundle)
            }
        }

        val onBrowseAsGuestClick = remember(this) {
            {
                // true marks guest browsing, which goes straight to the dashboard action and does
                // not go through login.
                val bundle = Bundle().apply { putBoolean("is_guest_login", true) }

                navigator.navigateWithAnimation(R.id.action_loginwelcome_to_dashboard, bundle)
            }
        }

        LoginWelcomeContent(
            onLoginSignUpClick = onLoginSignUpClick,
            onBrowseAsGuestClick = onBrowseAsGuestClick
        )
    }
}
