/*
 * Shows two consent checkboxes for registration, where the first is required and its label holds
 * links to the privacy policy and the terms. All state is hoisted: the checked flags come in as
 * parameters, and every tap goes out through a callback, so the caller must flip its own flags for
 * a box to change. RegistrationApprovalsComponent places two CheckBoxItem rows and passes
 * PrivacyPolicyText as the first row's label. PrivacyPolicyText tags each link span with a string
 * annotation, then maps the tapped character offset back to the matching navigation callback.
 */
package com.privadex.daltalor.features.auth.presentation.composables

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.privadex.daltalor.R
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun RegistrationApprovalsComponent(
    isPrivacyPolicyChecked: Boolean,
    isReceiveOffersChecked: Boolean,
    onPrivacyPolicyClick: () -> Unit,
    onReceiveOffersClick: () -> Unit,
    toPrivacyPolicy: () -> Unit,
    toTermsAndConditions: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only this row is marked required. Its label is the linked text, so tapping a link
        // navigates instead of toggling the box.
        CheckBoxItem(
            checked = isPrivacyPolicyChecked,
            onClick = onPrivacyPolicyClick,
            isRequired = true,
            label = {
                PrivacyPolicyText(toPrivacyPolicy, toTermsAndConditions)
            }
        )
        Spacer(Modifier.height(Dimensions.dp_15dp))
        // isRequired keeps its default of false, so this row has no star and its checkbox sits
        // further left than the one above, by the star's width plus 2dp.
        CheckBoxItem(
            checked = isReceiveOffersChecked,
            onClick = onReceiveOffersClick,
            label = {
                Text(
                    text = stringResource(R.string.receive_offers),
                    style = LocalTypographies.current.regular14sp.copy(color = LocalColors.current.textDescriptionColor)
                )
            }
        )
    }

}

/**
 * Lays out one row: an optional star, the checkbox, a 10dp gap, then the caller's label.
 * onCheckedChange drops the new value and calls onClick, so the caller decides the next state from
 * its own flag. Only the checkbox reacts to taps here; the label is not wrapped in anything
 * clickable.
 */
@Composable
fun CheckBoxItem(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    label: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isRequired) {
            Text(
                text = "*",
                style = LocalTypographies.current.regular14sp.copy(color = LocalColors.current.textDescriptionColor)
            )
            Spacer(Modifier.width(Dimensions.dp_2dp))
        }
        // Drops the minimum touch target padding around the checkbox
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(
                checked = checked,
                onCheckedChange = { onClick() },
                colors = CheckboxDefaults.colors(
                    checkedColor = LocalColors.current.primaryColor,
                    uncheckedColor = LocalColors.current.disabledColor,
                    checkmarkColor = LocalColors.current.background
                )
            )
        }
        Spacer(Modifier.width(Dimensions.dp_10dp))
        label()
    }
}

@Composable
fun PrivacyPolicyText(
    toPrivacyPolicy: () -> Unit,
    toTermsAndConditions: () -> Unit,
) {
    val text = stringResource(R.string.you_must_read_for_further_information)
    val and = stringResource(R.string.and)
    val privacyPolicyTag = stringResource(R.string.privacy_policy)
    val termsAndConditionsTag = stringResource(R.string.terms_and_conditions)
    val annotatedString = buildAnnotatedString {

        // Despite its name, this holds a color, the primary color, which is used as the text color
        // of both underlined links.
        val underline = LocalColors.current.primaryColor
        val textIndex = pushStyle(
            LocalTypographies.current.regular14sp.copy(color = LocalColors.current.textDescriptionColor)
                .toSpanStyle(),
        )
        // The try/finally pairs each pushStyle with a pop(index), so the style is always closed
        // before the next segment starts.
        try {
            append(text)
            append(" ")
        } finally {
            pop(textIndex)
        }

        val privacyPolicyIndex = pushStyle(
            LocalTypographies.current.semiBold.copy(
                color = underline,
                textDecoration = TextDecoration.Underline
            ).toSpanStyle(),
        )
        try {
            pushStringAnnotation(
                tag = privacyPolicyTag,
                annotation = privacyPolicyTag,
            )
            append(privacyPolicyTag)
        } finally {
            // pop(index) also closes everything pushed after that index, including the annotation
            // pushed inside the try. So the annotation covers exactly the appended link text and
            // nothing that follows.
            pop(privacyPolicyIndex)
        }

        val andIndex = pushStyle(
            LocalTypographies.current.regular14sp.copy(color = LocalColors.current.textDescriptionColor)
                .toSpanStyle(),
        )
        try {
            // The spaces around the localized "and" carry the plain style, so they have no
            // underline and no annotation. A tap on them does nothing.
            append(" $and ")
        } finally {
            pop(andIndex)
        }

        val termsAndConditionsIndex = pushStyle(
            LocalTypographies.current.semiBold.copy(
                color = underline,
                textDecoration = TextDecoration.Underline
            ).toSpanStyle(),
        )
        try {
            pushStringAnnotation(
                tag = termsAndConditionsTag,
                annotation = termsAndConditionsTag,
            )
            append(termsAndConditionsTag)
        } finally {
            pop(termsAndConditionsIndex)
        }
    }

    // getStringAnnotations with start equal to end returns the annotations covering the tapped
    // character. For example, if the intro text plus its space is 11 characters long, a tap at
    // offset 11 falls in the privacy-policy span. Taps on plain text find no annotation, so
    // firstOrNull yields null and nothing runs.
    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->
                when (annotation.tag) {
                    // The tags are the displayed link strings themselves. If both strings were
                    // identical in some locale, `when` would take this first branch for taps on
                    // either link.
                    privacyPolicyTag -> toPrivacyPolicy()
                    termsAndConditionsTag -> toTermsAndConditions()
                }
            }
        }
    )
}
