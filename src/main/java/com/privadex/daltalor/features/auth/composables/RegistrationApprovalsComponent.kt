/*
 * Renders a registration consent block of two checkbox rows. The first row is starred and holds a
 * sentence with styled privacy policy and terms phrases; the second holds a plain offers label. No
 * checkbox state is kept here: callers pass the checked flags and click callbacks, so a box only
 * changes once the caller flips its flag and recomposes. CheckBoxItem supplies the row layout,
 * PrivacyPolicyText builds the sentence and maps taps to navigation callbacks, and
 * RegistrationApprovalsComponent stacks two rows.
 */
package com.privadex.daltalor.features.auth.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.daltalor.common.R as R_common
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * Lays out an optional star, a themed checkbox, a 10dp gap and then the caller's content in one
 * vertically centred row. The checkbox ignores the Boolean it receives and only calls onClick, so
 * the caller must toggle its own state. Tapping the content does not toggle the box, because only
 * the Checkbox has a click handler.
 */
@Composable
fun CheckBoxItem(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showStar: Boolean = false,
    content: @Composable () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // When shown, the star sits 2dp before the checkbox in the description colour.
        if (showStar) {
            Text(
                text = "*",
                style = LocalTypographies.current.regular14sp.copy(
                    color = LocalColors.current.textDescriptionColor
                ),
            )
            Spacer(modifier = Modifier.width(Dimensions.dp_2dp))
        }
        // Remove unnecessary paddings or minimum size for small checkboxes.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // An unchecked box is transparent with only a disabled-colour border. A checked box is
            // filled with the primary colour and its checkmark is drawn in the background colour.
            Checkbox(
                checked = checked,
                onCheckedChange = { onClick() },
                colors = CheckboxDefaults.colors().copy(
                    checkedCheckmarkColor = LocalColors.current.background,
                    uncheckedCheckmarkColor = Color.Transparent,
                    checkedBoxColor = LocalColors.current.primaryColor,
                    uncheckedBoxColor = Color.Transparent,
                    disabledUncheckedBoxColor = Color.Transparent,
                    checkedBorderColor = LocalColors.current.primaryColor,
                    uncheckedBorderColor = LocalColors.current.disabledColor
                )
            )
        }

        Spacer(modifier = Modifier.width(Dimensions.dp_10dp))

        content()
    }
}

/**
 * Shows one clickable sentence and, on a tap, calls a navigation callback chosen by the annotation
 * found at the tapped character offset.
 */
@Composable
fun PrivacyPolicyText(
    toPrivacyPolicy: () -> Unit,
    toTermsAndConditions: () -> Unit,
) {
    // Build an annotated string with separate styles and clickable links:
    val agreeText = stringResource(R_common.string.i_agree_to)
    val andText = stringResource(R_common.string.and)
    val privacyPolicy = stringResource(R_common.string.privacy_policy)
    val termsAndConditions = stringResource(R_common.string.terms_condition)

    // Built from four spans in order: plain lead-in, styled privacy phrase, plain joiner, styled
    // terms phrase.
    val annotatedString = buildAnnotatedString {
        withStyle(
            LocalTypographies.current.regular14sp.copy(
                color = LocalColors.current.textDescriptionColor
            ).toSpanStyle()
        ) {
            // The separating space is appended in the plain style, so the underlined span starts
            // exactly at the phrase.
            append(agreeText)
            append(" ")
        }
        withStyle(
            LocalTypographies.current.semiBold.copy(
                color = LocalColors.current.primaryColor,
                textDecoration = TextDecoration.Underline
            ).toSpanStyle()
        ) {
            // The localized phrase itself serves as both tag and annotation value, so the matching
            // below depends on the current locale's strings.
            pushStringAnnotation(
                tag = privacyPolicy,
                annotation = privacyPolicy
            )
            append(privacyPolicy)
        }
        withStyle(
            LocalTypographies.current.regular14sp.copy(
                color = LocalColors.current.textDescriptionColor
            ).toSpanStyle()
        ) {
            // The spaces around the joiner stay in the plain style, so neither underline runs into
            // the gaps.
            append(" $andText ")
        }
        withStyle(
            LocalTypographies.current.semiBold.copy(
                color = LocalColors.current.primaryColor,
                textDecoration = TextDecoration.Underline
            ).toSpanStyle()
        ) {
            pushStringAnnotation(
                tag = termsAndConditions,
                annotation = termsAndConditions
            )
            append(termsAndConditions)
        }
    }

    // A text with clickable segments:
    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            // Extract annotation at the clicked position
            val annotation = annotatedString.getStringAnnotations(offset, offset).firstOrNull()

            if (annotation != null) {
                // Perform specific actions based on the clicked annotation
                when (annotation.tag) {
                    // A tap with no annotation yields null and does nothing, and the when has no
                    // else branch, so an unknown tag is ignored. If the two phrases were the same
                    // string, this first branch would always be the one taken.
                    privacyPolicy -> toPrivacyPolicy()
                    termsAndConditions -> toTermsAndConditions()
                }
            }
        }
    )
}

/**
 * Stateless wrapper that passes both checked flags and all four callbacks straight through to its
 * two rows.
 */
@Composable
fun RegistrationApprovalsComponent(
    privacyPolicyChecked: Boolean,
    receiveOffersChecked: Boolean,
    onPrivacyPolicyClick: () -> Unit,
    onReceiveOffersClick: () -> Unit,
    toPrivacyPolicy: () -> Unit,
    toTermsAndConditions: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The first row is marked with a star and uses the linked sentence as its content.
        CheckBoxItem(
            checked = privacyPolicyChecked,
            onClick = onPrivacyPolicyClick,
            showStar = true
        ) {
            PrivacyPolicyText(
                toPrivacyPolicy = toPrivacyPolicy,
                toTermsAndConditions = toTermsAndConditions
            )
        }
        // Separates the two rows by 15dp.
        Spacer(modifier = Modifier.height(Dimensions.dp_15dp))
        // The offers row has no star and a non-clickable label in the main text colour.
        CheckBoxItem(
            checked = receiveOffersChecked,
            onClick = onReceiveOffersClick,
        ) {
            Text(
                text = stringResource(R_common.string.receive_offers),
                style = LocalTypographies.current.regular14sp.copy(
                    color = LocalColors.current.textColor
                )
            )
        }
    }
}
