/*
 * Shows a consent step that the user can leave only through its Continue button, and reports two
 * opt-in flags to the caller. PrivacyPolicyDialog wraps PrivacyPolicyDialogContent in AppTheme and
 * a Dialog, passing the three callbacks straight through. The content holds both checkbox states
 * and toggles them through RegistrationApprovalsComponent. Continue is enabled only once the first
 * flag is set, and pressing it hands both values to onAccept. Opening the policy and terms pages
 * is left to the caller's lambdas.
 */
package com.privadex.daltalor.features.home.presentation.privacy_policy_dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.presentation.composables.RegistrationApprovalsComponent
import com.daltalor.design.designsystem.foundation.buttons.Buttons
import com.daltalor.design.designsystem.foundation.buttons.ButtonsSizes
import com.daltalor.design.designsystem.theme.AppTheme
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun PrivacyPolicyDialog(
    toPrivacyPolicy: () -> Unit,
    toTermsAndConditions: () -> Unit,
    onAccept: (Boolean, Boolean) -> Unit,
) {
    AppTheme {
        // The empty onDismissRequest, together with turning off back-press and outside-click
        // dismissal, keeps the dialog up until the caller stops composing it.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = true
            )
        ) {
            PrivacyPolicyDialogContent(
                toPrivacyPolicy = toPrivacyPolicy,
                toTermsAndConditions = toTermsAndConditions,
                onAccept = onAccept
            )
        }
    }
}

/**
 * This can be composed without the Dialog wrapper, since it keeps its own state and needs only the
 * three callbacks.
 */
@Composable
fun PrivacyPolicyDialogContent(
    toPrivacyPolicy: () -> Unit,
    toTermsAndConditions: () -> Unit,
    onAccept: (Boolean, Boolean) -> Unit,
) {
    // This is local remembered state with no initial value from the caller, so it starts false
    // each time this content enters composition and a reopened dialog shows unchecked boxes.
    var tcAcceptance by remember { mutableStateOf(false) }
    var ppAcceptance by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalColors.current.background,
                shape = RoundedCornerShape(Dimensions.dp_10dp)
            )
            .padding(Dimensions.dp_20dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.terms_amp_privacy_policy),
            style = LocalTypographies.current.bold18sp.copy(
                color = LocalColors.current.textPrimaryColor,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_15dp))

        Text(
            text = stringResource(R.string.description_for_terms_amp_privacy_policy),
            style = LocalTypographies.current.regular14sp.copy(
                color = LocalColors.current.textDescriptionColor,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_30dp))

        // tcAcceptance drives the isPrivacyPolicyChecked box and ppAcceptance drives
        // isReceiveOffersChecked. Each click callback flips only its own flag, so a second tap
        // restores the previous value.
        RegistrationApprovalsComponent(
            isPrivacyPolicyChecked = tcAcceptance,
            isReceiveOffersChecked = ppAcceptance,
            onPrivacyPolicyClick = { tcAcceptance = !tcAcceptance },
            onReceiveOffersClick = { ppAcceptance = !ppAcceptance },
            toTermsAndConditions = toTermsAndConditions,
            toPrivacyPolicy = toPrivacyPolicy,
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_25dp))

        // The button is enabled only while tcAcceptance is true, and ppAcceptance never affects
        // it. For example, ticking only the first box makes Continue call onAccept(true, false).
        Buttons.Primary(
            modifier = Modifier.fillMaxWidth(),
            sizes = ButtonsSizes.medium(),
            text = R.string.common_continue,
            enabled = tcAcceptance,
            onClick = { onAccept(tcAcceptance, ppAcceptance) }
        )
    }
}
