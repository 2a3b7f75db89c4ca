/*
 * Shows a modal consent dialog that asks the user to accept an updated privacy policy and,
 * optionally, to opt into offers. The public composable wraps the content in the app theme and a
 * Dialog. The content holds both checkbox states locally and passes them to the approvals
 * component. When the primary button is pressed, it reports both values through onAccept. The
 * privacy-policy and terms link callbacks are forwarded unchanged, so navigation is left to the
 * caller.
 */
package com.privadex.daltalor.features.main.home.privacy_policy_dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.composables.RegistrationApprovalsComponent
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
        // The dismiss request is an empty lambda, so a back press or outside tap does not close
        // the dialog; it stays on screen until the caller stops composing it, for example from
        // inside onAccept.
        Dialog(
            properties = DialogProperties(),
            onDismissRequest = {},
        ) {
            PrivacyPolicyDialogContent(
                toPrivacyPolicy = toPrivacyPolicy,
                toTermsAndConditions = toTermsAndConditions,
                onAccept = onAccept
            )
        }
    }
}


@Composable
internal fun PrivacyPolicyDialogContent(

    toPrivacyPolicy: () -> Unit,
    toTermsAndConditions: () -> Unit,
    onAccept: (
        privacyPolicyChecked: Boolean,
        receiveOffersChecked: Boolean,
    ) -> Unit

) {
    // Both flags start unchecked and are kept with remember, so they survive recomposition but
    // reset if the dialog leaves composition or the activity is recreated.
    var privacyPolicyChecked by remember { mutableStateOf(false) }
    var receiveOffersChecked by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalColors.current.background, RoundedCornerShape(Dimensions.dp_10dp))
            .padding(Dimensions.dp_20dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.new_privacy_policies_update),
            style = LocalTypographies.current.bold18sp.copy(
                textAlign = TextAlign.Center,
                color = LocalColors.current.textPrimaryColor
            )
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_15dp))

        Text(
            text = stringResource(R.string.registration_approvals_description),
            style = LocalTypographies.current.regular14sp.copy(
                textAlign = TextAlign.Center,
                color = LocalColors.current.textDescriptionColor
            )
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_30dp))

        RegistrationApprovalsComponent(
            privacyPolicyChecked = privacyPolicyChecked,
            receiveOffersChecked = receiveOffersChecked,
            onPrivacyPolicyCheckedChange = {
                privacyPolicyChecked = !privacyPolicyChecked
            },
            onReceiveOffersCheckedChange = {
                receiveOffersChecked = !receiveOffersChecked
            },
            onPrivacyPolicyClick = toPrivacyPolicy,
            onTermsOfUseClick = toTermsAndConditions,
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_25dp))

        // Accepting is only possible once the privacy policy is checked
        Buttons.Primary(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.ok_male,
            size = ButtonsSizes.medium(),
            enabled = privacyPolicyChecked,
        ) {
                // Because the button is disabled otherwise, privacyPolicyChecked is true whenever
                // this runs; only receiveOffersChecked varies, e.g. policy ticked and offers left
                // blank gives onAccept(true, false). The dialog does not hide itself here.
                onAccept(privacyPolicyChecked, receiveOffersChecked)
        }

    }
}

@Composable
@Preview
private fun PrivacyPolicyDialogPreview() {
    // No-op callbacks let the preview render the initial state (both boxes unchecked, button
    // disabled) without navigation or side effects.
    PrivacyPolicyDialog(
        toPrivacyPolicy = {},
        toTermsAndConditions = {},
        onAccept = {_, _ ->}
    )
}
